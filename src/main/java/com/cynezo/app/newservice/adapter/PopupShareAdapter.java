/*
 * Shows a list of shared items in a RecyclerView and opens the matching screen when a row is
 * tapped. The base adapter uses the popup_share_item layout for each row and hands each bean to
 * ViewHolder.setData. setData fills the title, picture, text, time and range label. The holder
 * keeps the last bound bean and position, and its click handler reads them to pick an action from
 * the bean's data type string, "7" through "13". One UserDao built from the adapter's context is
 * shared by every holder, and it is written only when a lecture row is opened.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newclassrooms.activity.NewDiscussPastActivity;
import com.cynezo.app.newservice.activity.ServiceCheckShareActivity;
import com.cynezo.app.newservice.activity.ShareTextDetailActivity;
import com.cynezo.app.newservice.bean.PopupShareBean;
import com.cynezo.app.newservice.utils.FileDownOpenUtil;
import com.cynezo.app.ui.LiveHtmlActivity;
import com.cynezo.app.ui.NewsBrowserActivity;
import com.cynezo.app.ui.QuestionDetailActivity;
import com.cynezo.app.ui.TopicDiscussListActivity;
import com.cynezo.app.util.FileUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class PopupShareAdapter extends BaseRecycleAdapter<PopupShareBean> {

    /**
     * Created once per adapter; goIntoLecture saves contact entries through it before opening a
     * lecture.
     */
    UserDao userDao;
    public PopupShareAdapter(List<PopupShareBean> data, Context context) {
        super(data, context);
        userDao=new UserDao(context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return  new ViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, PopupShareBean bean, int position) {
        // Only holders of this adapter's own ViewHolder type are filled; any other holder passed
        // in by the base class is left as it is.
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).setData(bean,position);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_share_item;
    }


    /**
     * Non-static so it can use the adapter's userDao and context. A holder is reused across rows,
     * so position and bean are overwritten on each bind, and clicks act on the item bound most
     * recently.
     */
    public  class  ViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Row index from the last bind; it is only passed on when a question is opened.
         */
        int position;
        @Bind(R.id.share_item_title)
        TextView shareItemTitle;
        @Bind(R.id.repost_img)
        ImageView repostImg;
        @Bind(R.id.repost_content)
        TextView repostContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.company_file_share_tv)
        TextView companyFileShareTv;
        @Bind(R.id.company_blue)
        ImageView companyBlue;
        @Bind(R.id.share_item_share_ll)
        LinearLayout shareItemShareLl;
        @Bind(R.id.share_item_ll)
        LinearLayout shareItemLl;
        @Bind(R.id.share_item_all)
        TextView shareItemAll;
        /**
         * Set only when setData receives a non-null bean, so a null bind leaves the previous row's
         * bean in place for the click handler.
         */
        PopupShareBean bean;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(PopupShareBean bean,int pos){
            position=pos;
            // With a null bean every view keeps what the holder showed before, and no listeners
            // are attached.
            if (bean!=null){
                this.bean=bean;
                String share_title = bean.getData_name();
                setShareTitle(bean,share_title);
                setPostImg(bean,bean.getImage());
                String content = bean.getTitle();
                // The file name stands in for an empty title, e.g. a shared document with no title
                // shows its file name.
                if (TextUtils.isEmpty(content)){
                    repostContent.setText(bean.getFile_name());
                }else {
                    repostContent.setText(content);
                }
                // The line count is known only after layout, so the check runs in a posted
                // Runnable. Exactly three lines shows the "all" view that opens the full text; any
                // other count hides it.
                shareItemTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (shareItemTitle.getLineCount()==3){
                            shareItemAll.setVisibility(View.VISIBLE);
                        }else {
                            shareItemAll.setVisibility(View.GONE);
                        }
                    }
                });
                String time = bean.getUpdate_time();
                String datetime = StringUtils.getFriendTime(time);
                tvTime.setText(datetime);
                // Listeners are attached on every bind; the holder handles all three and tells
                // them apart by view id in onClick.
                shareItemShareLl.setOnClickListener(this);
                shareItemLl.setOnClickListener(this);
                shareItemAll.setOnClickListener(this);
                String  range_class=bean.getRange_class();
                companyFileShareTv.setText(range_class);

            }
        }

        /**
         * A non-empty data name is shown unchanged. Otherwise a fixed message is chosen by data
         * type, and an unlisted type such as "6" gets the last, generic text. The type is read
         * only on that empty-name path, and equals is called on it there.
         */
        private void setShareTitle(PopupShareBean bean,String shareTitle){
            if (TextUtils.isEmpty(shareTitle)){
                String type =bean.getData_type();
                if (type.equals("7")){
                    shareItemTitle.setText("分享了文章");
                }else if (type.equals("8")){
                    shareItemTitle.setText("这个讲座很不错");
                }else if (type.equals("9")){
                    shareItemTitle.setText("分享了问答");
                }else if (type.equals("10")){
                    shareItemTitle.setText("大家平时多多下载知识库文件，可以在平时课程中用！");
                }else if (type.equals("11")){
                    shareItemTitle.setText("分享了直播");
                }else if ( type.equals("12")){
                    shareItemTitle.setText("分享了研讨会");
                }else if ( type.equals("13")){
                    shareItemTitle.setText("分享了话题研讨");
                }else {
                    shareItemTitle.setText("内容很不错");
                }
            }else {
                shareItemTitle.setText(shareTitle);
            }
        }

        /**
         * Image priority: the image URL first, then an icon by file extension, then a placeholder
         * for types "13" and "7". Any other type has its image cleared.
         */
        private void setPostImg(PopupShareBean bean, String postImg){
            if (TextUtils.isEmpty(postImg)){
                // An empty image with a file URL means a shared file, whose icon comes from
                // setFileImg; with neither, the type decides the placeholder.
                if (TextUtils.isEmpty(bean.getFile_url())){
                    String type = bean.getData_type();
                    if (type.equals("13")){
                        repostImg.setImageResource(R.drawable.dynamic_topic);
                    }else if (type.equals("7")){
                        repostImg.setImageResource(R.drawable.news_null);
                    }else {
                        repostImg.setImageDrawable(null);
                    }
                }else {
                    setFileImg(bean);
                }
            }else {
                // Only this branch loads from the network; the other branches use local drawables
                // or clear the image.
                ImageLoaderUtil.SetImaForNetCrilTen(postImg, repostImg);
            }
        }

        /**
         * Extensions are matched exactly and case-sensitively, except video types, which ignore
         * case. "docx" or "xls" get the unknown icon.
         */
        private void setFileImg(PopupShareBean bean){
            String type= FileUtil.getFileFormat(bean.getFile_url());
            if (type.equals("doc")){
                repostImg.setImageResource(R.drawable.atta_word);
            }else  if (type.equals("xlsx")){
                repostImg.setImageResource(R.drawable.atta_excel);
            }else  if (type.equals("pdf")){
                repostImg.setImageResource(R.drawable.atta_pdf);
            }else  if (type.equals("ppt")){
                repostImg.setImageResource(R.drawable.atta_ppt);
            }else  if (type.equalsIgnoreCase("mp4")||type.equalsIgnoreCase("WMV")||type.equalsIgnoreCase("3GP")||type.equalsIgnoreCase("AVI")||type.equalsIgnoreCase("rmvb")){
                repostImg.setImageResource(R.drawable.atta_video);
            }else {
                repostImg.setImageResource(R.drawable.atta_unknown);
            }

        }

        /**
         * Dispatches on the clicked view's id. The row body opens the content, the "all" view
         * opens the data name as full text, and the share area opens the share check screen with a
         * range code.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.share_item_ll:
                    setGoInto();
                    break;
                case R.id.share_item_all:
                    ShareTextDetailActivity.goIn(context,bean.getData_name());
                    break;
                case R.id.share_item_share_ll:
                    if (bean!=null){
                        String  range_class=bean.getRange_class();
                        // The range label maps to a code: "公开" gives "0", "部分" gives "1", and any
                        // other label, including an empty one, gives "2".
                        if (range_class.equals("公开")){
                            ServiceCheckShareActivity.goInto(context,bean.getData_id(),bean.getData_type(),"0");
                        }else if (range_class.equals("部分")){
                            ServiceCheckShareActivity.goInto(context,bean.getData_id(),bean.getData_type(),"1");
                        }else {
                            ServiceCheckShareActivity.goInto(context,bean.getData_id(),bean.getData_type(),"2");
                        }
                    }
                    break;
            }
        }

        /**
         * Chooses the destination by data type. Question, file and topic rows call their screens
         * directly, and a type outside "7" to "13" does nothing on tap.
         */
        private void setGoInto(){
            String type=bean.getData_type();
            if (type.equals("7")){
                //新闻
                newsGoInto();
            } else if (type.equals("8")){
                //讲座
                goIntoLecture();
            }else if (type.equals("9")){
                // Passes the share id and the position from the holder's last bind.
                QuestionDetailActivity.getIn(context,bean.getShare_id(),position);
            }else if (type.equals("10")){
                // A file row hands the whole bean and its file URL to the shared FileDownOpenUtil
                // instance.
                FileDownOpenUtil.getInstance().OpenPptShare(context,bean,bean.getFile_url());
            }else if (type.equals("11")){
                goIntoLive();
            }else if ( type.equals("12")){
                goIntoDiscuss();
            }else  if (type.equals("13")){
                TopicDiscussListActivity.getIn(context,bean.getShare_id());
            }
        }

        private void goIntoLecture(){
                // Saves a fixed host avatar contact every time. It then saves the sharer as a
                // contact only when image, name and share id are all non-empty; for example, an
                // empty image skips the second save.
                userDao.saveOrUpdateContact("host_avatar","host_avatar","http://cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
                String  image=bean .getImage();
                String  name= bean.getData_name();
                String  user_id= bean.getShare_id();
                if (!TextUtils .isEmpty(image)&!TextUtils.isEmpty(name)&!TextUtils.isEmpty(user_id)){
                    userDao.saveOrUpdateContact(user_id,name,image);
                }

                // The lecture screen gets a new bean that carries only the share id as its id and
                // the bean's user id as its lecture page id.
                ClassRoomLectureBean bean1=new ClassRoomLectureBean();
                bean1.setId(bean.getShare_id());
                bean1.setLecturePageId(bean.getUserid());
                ClassRoomChatBasePastActivity.goInto(context,bean1);

        }


        /**
         * The share id goes in as discussId and the data id as userId.
         */
        private void goIntoDiscuss(){
            Intent intent = new Intent(context, NewDiscussPastActivity.class);
            intent.putExtra("discussId", bean.getShare_id());
            intent.putExtra("userId", bean.getData_id());
            context.startActivity(intent);
        }


        private void goIntoLive(){
            // The page address is a fixed base followed by the share id and ".html?".
            String url = "http://www.portal.example/live/"+bean.getShare_id()+".html?";
            Intent intent = new Intent(context, LiveHtmlActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("isFirst","yes");
            intent.putExtra("id",bean.getShare_id());
            intent.putExtra("Thumb",bean.getImage());
            intent.putExtra("title",bean.getTitle());
            intent.putExtra("description",bean.getDesc());
            // An is_collect of "0" means not marked, and any other value, e.g. "1", sets is_mark
            // to true. This screen receives a boolean, while newsGoInto passes the raw string.
            if (bean.getIs_collect().equals("0")){
                intent.putExtra("is_mark",false);
            }else {
                intent.putExtra("is_mark",true);
            }
            // The ppt list is cast to Serializable so it can be put in the Intent, so the list
            // object must implement Serializable.
            intent.putExtra("listppt",(Serializable) bean.getPpt());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
            // Activity; the other launches in this holder do not add it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }


        private void newsGoInto(){
            Intent intent = new Intent(context, NewsBrowserActivity.class);
            intent.putExtra("url", bean.getUrl());
            // Concatenation makes the id a String extra; a null share id becomes the text "null".
            intent.putExtra("id",""+bean.getShare_id());
            intent.putExtra("title",bean.getTitle());
            intent.putExtra("is_mark", bean.getIs_collect());
            intent.putExtra("Thumb", bean.getImage());
            intent.putExtra("description",bean.getDesc());
            // column is fixed at "1" for every news row opened from here.
            intent.putExtra("column","1");
            context.startActivity(intent);
        }


    }
}
