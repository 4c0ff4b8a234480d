/*
 * Feeds a load-more RecyclerView with share records. Each row shows the sharer's avatar, name and
 * optional job line, a title taken from the record, a preview image or file-type icon, the shared
 * title and a relative time. onBindItemViewHolder passes each item to its ViewHolder, which keeps
 * that bean and position. A tap on the row then opens the screen that matches the record's
 * data_type. Lecture taps also write entries through the adapter's UserDao before they navigate.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.chatroom.ClassRoomChatBasePastActivity;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.improve.bean.classroom.ClassRoomLectureBean;
import com.cynezo.app.newclassrooms.activity.NewDiscussPastActivity;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.newservice.activity.ServiceCheckShareActivity;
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

public class SchoolShareAdapter extends BaseLoadMoreRecyclerAdapter<PopupShareBean, SchoolShareAdapter.ViewHolder> {

    private OnItemClickListener listener;
    Context context;
    /**
     * One store shared by all holders; goIntoLecture is the only code here that writes to it.
     */
    UserDao userDao;
    private OnItemLongClickListener mLongClickListener;

    /**
     * The context is used to inflate rows, to build the UserDao and to start every destination
     * activity. Only goIntoLive adds FLAG_ACTIVITY_NEW_TASK to its intent.
     */
    public SchoolShareAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        userDao = new UserDao(context);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the root layout params of school_share_item are not
        // resolved against the RecyclerView.
        View view = View.inflate(context, R.layout.school_share_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {
        // The position goes along with the item because the question-detail screen receives it
        // when the row is tapped.
        holder.setData(getItem(position), position);
    }


    /**
     * Inner, non-static class, so it can reach the adapter's context and userDao. ButterKnife.bind
     * in the constructor fills the annotated fields. bean and position are replaced on every
     * setData call, so a tap acts on the record the row shows now.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.share_item_title)
        TextView shareItemTitle;
         @Bind(R.id.repost_img)
        ImageView repostImg;
        @Bind(R.id.ava)
        ImageView Ava;
        @Bind(R.id.repost_content)
        TextView repostContent;
        @Bind(R.id.name)
        TextView Name;
        @Bind(R.id.zw)
        TextView Zw;
        @Bind(R.id.time)
        TextView Time;

        @Bind(R.id.share_item_ll)
        LinearLayout shareItemLl;
        /**
         * Assigned only when setData gets a non-null bean; the click paths read it.
         */
        PopupShareBean bean;
        int position;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A null bean leaves every view as it was, including content from the record a recycled
         * holder showed before, and registers no click listener. position is stored in either
         * case.
         */
        public void setData(PopupShareBean bean, int position) {
            this.position = position;
            if (bean != null) {
                ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), Ava);
                Name.setText(bean.getNickname());
                // A non-empty position shows the job line. An empty one hides it with GONE, which
                // also removes its space from the layout.
                if (!bean.getPosition().equals("")) {
                    Zw.setVisibility(View.VISIBLE);
                    Zw.setText(bean.getPosition());
                } else {
                    Zw.setVisibility(View.GONE);
                }
                this.bean = bean;
                String data_name = bean.getData_name();
                setShareTitle(bean, data_name);
                String image = bean.getImage();
                setPostImg(bean, image);
                repostContent.setText(bean.getTitle());
                String time = bean.getUpdate_time();
                // getFriendTime turns the raw update_time into the relative text shown in the row.
                String friendTime = StringUtils.getFriendTime(time);
                Time.setText(friendTime);

                // Only the row container registers this holder as its listener, so onClick is
                // reached through shareItemLl.
                shareItemLl.setOnClickListener(this);
            }
        }

        /**
         * A non-empty data_name always wins. Otherwise data_type picks a fixed label: for example
         * "9" gives the question label, and any string other than "7" through "13" falls through
         * to the last, generic label.
         */
        private void setShareTitle(PopupShareBean bean, String data_name) {
            if (!TextUtils.isEmpty(data_name)) {
                shareItemTitle.setText(data_name);
            } else {
                String data_type = bean.getData_type();
                if (data_type.equals("7")) {
                    shareItemTitle.setText("分享了文章");
                } else if (data_type.equals("8")) {
                    shareItemTitle.setText("分享了讲座");
                } else if (data_type.equals("9")) {
                    shareItemTitle.setText("分享了问答");
                } else if (data_type.equals("10")) {
                    shareItemTitle.setText("分享了文件");
                } else if (data_type.equals("11")) {
                    shareItemTitle.setText("分享了直播");
                } else if (data_type.equals("12")) {
                    shareItemTitle.setText("分享了研讨会");
                } else if (data_type.equals("13")) {
                    shareItemTitle.setText("分享了话题研讨");
                } else {
                    shareItemTitle.setText("内容很不错");
                }
            }
        }

        /**
         * A non-empty image URL is loaded as the preview. Otherwise the format that
         * FileUtil.getFileFormat returns for the record's url picks a built-in icon. For example,
         * "pptx" gives atta_ppt and "flac" matches nothing, so it gives atta_unknown.
         */
        private void setPostImg(PopupShareBean bean, String image) {
            if (!TextUtils.isEmpty(image)) {
                ImageLoaderUtil.SetImaForNetCrilThree(image, repostImg);
            } else {
                String fileFormat = FileUtil.getFileFormat(bean.getUrl());
                // Both "doc" and "docx" map to the Word icon, and video extensions match in any case.
                if (fileFormat.equals("doc") || fileFormat.equals("docx")) {
                    repostImg.setImageResource(R.drawable.atta_word);
                } else if (fileFormat.equals("xlsx") || fileFormat.equals("xls")) {
                    repostImg.setImageResource(R.drawable.atta_excel);
                } else if (fileFormat.equals("pdf")) {
                    repostImg.setImageResource(R.drawable.atta_pdf);
                } else if (fileFormat.equals("ppt") || fileFormat.equals("pptx")) {
                    repostImg.setImageResource(R.drawable.atta_ppt);
                } else if (fileFormat.equals("mp4") || fileFormat.equalsIgnoreCase("WMV") || fileFormat.equalsIgnoreCase("3GP") ||
                        fileFormat.equalsIgnoreCase("AVI") || fileFormat.equals("rmvb")) {
                    repostImg.setImageResource(R.drawable.atta_video);
                } else {
                    repostImg.setImageResource(R.drawable.atta_unknown);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id. The second branch opens the share-check screen
            // with the bean's data id, type and class id, and only runs when a bean is set.
            int id = v.getId();
            if (id == R.id.share_item_ll) {
                setGoInto();
            } else if (id == R.id.share_item_share_ll) {
                if (bean!=null){
                    ServiceCheckShareActivity.goInto(context, bean.getData_id(), bean.getData_type(), bean.getClass_id());
                }

            }

        }

        /**
         * Routes on the same data_type codes as setShareTitle. "7" opens the news browser, "8" the
         * lecture chat, "9" the question detail with the row position, "10" opens the file through
         * FileDownOpenUtil, "11" the live page, "12" the discussion and "13" the topic discussion
         * list. Any other type does nothing on tap.
         */
        private void setGoInto() {
            String data_type = bean.getData_type();
            if (data_type.equals("7")) {
                newsGoInto();
            } else if (data_type.equals("8")) {
                goIntoLecture();
            } else if (data_type.equals("9")) {
                QuestionDetailActivity.getIn(context, bean.getShare_id(), position);
            } else if (data_type.equals("10")) {
                FileDownOpenUtil.getInstance().OpenPptShare(context, bean, bean.getFile_url());
            } else if (data_type.equals("11")) {
                goIntoLive();
            } else if (data_type.equals("12")) {
                goIntoDiscuss();
            } else if (data_type.equals("13")) {
                TopicDiscussListActivity.getIn(context, bean.getShare_id());
            }
        }

        /**
         * Before opening the chat, stores a fixed host avatar under the key host_avatar. The
         * lecture's name and image are stored under its share_id only when all three values are
         * non-empty, so a record missing any of them writes nothing under share_id.
         */
        private void goIntoLecture() {
            String HostAvatar = "http://cdn.example/FF6D92A1D93F82F0A7F7C782F20F8CB1";
            userDao.saveOrUpdateContact("host_avatar", "host_avatar", HostAvatar);
            String image = bean.getImage();
            String data_name = bean.getData_name();
            String share_id = bean.getShare_id();
            if (!TextUtils.isEmpty(image) && !TextUtils.isEmpty(data_name) && !TextUtils.isEmpty(share_id)) {
                userDao.saveOrUpdateContact(share_id, data_name, image);
            }
            // The chat screen gets only two values: share_id as the lecture id and the sharer's
            // userid as the lecture page id.
            ClassRoomLectureBean classRoomLectureBean=new ClassRoomLectureBean();
            classRoomLectureBean.setId(bean.getShare_id());
            classRoomLectureBean.setLecturePageId(bean.getUserid());
            ClassRoomChatBasePastActivity.goInto(context,classRoomLectureBean);

        }

        private void goIntoDiscuss() {
            Intent intent = new Intent(context, NewDiscussPastActivity.class);
            // The discussion id comes from share_id, while the userId extra carries data_id.
            intent.putExtra("discussId", bean.getShare_id());
            intent.putExtra("userId", bean.getData_id());
            context.startActivity(intent);
        }


        private void goIntoLive() {
            // share_id is placed between the fixed live path and ".html?". For example, share_id
            // "42" makes the URL end in "/live/42.html?".
            String url1 = "http://www.live.example/live/" + bean.getShare_id() + ".html?";
            Intent intent = new Intent(context, LiveHtmlActivity.class);
            intent.putExtra("url", url1);
            intent.putExtra("isFirst", "yes");
            intent.putExtra("id", bean.getShare_id());
            intent.putExtra("Thumb", bean.getImage());
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("description", bean.getDesc());
            // is_collect "0" becomes false and any other value becomes true. So this screen gets a
            // boolean, while newsGoInto passes the raw string.
            if (bean.getIs_collect().equals("0")) {
                intent.putExtra("is_mark", false);
            } else {
                intent.putExtra("is_mark", true);
            }
            // The PPT list is cast to Serializable for this extra, so the list that getPpt returns
            // has to implement it at runtime or the cast throws.
            intent.putExtra("listppt", (Serializable) bean.getPpt());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        private void newsGoInto() {
            Intent intent = new Intent(context, NewsBrowserActivity.class);
            intent.putExtra("url", bean.getUrl());
            // The id is turned into a string by concatenation, and column is always "1" for this
            // path.
            intent.putExtra("id", "" + bean.getShare_id());
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("is_mark", bean.getIs_collect());
            intent.putExtra("Thumb", bean.getImage());
            intent.putExtra("description", bean.getDesc());
            intent.putExtra("column", "1");
            context.startActivity(intent);
        }
    }

    /*********************
     * ClickListener
     *******************************************/
    public interface OnItemClickListener {
        void onItemClick(ClassRoomLectureBean bean);

        void onItemBlueClick(ClassRoomLectureBean bean, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
