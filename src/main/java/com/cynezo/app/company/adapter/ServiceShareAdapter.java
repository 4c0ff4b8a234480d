/*
 * Shows a paged list of PopupShareBean share records as RecyclerView rows and routes taps to the
 * screen for the shared content. ButterKnife fills the ViewHolder fields. setData writes the
 * title, an icon or thumbnail, the text, a relative time and the range label, and registers the
 * holder as click listener on three views. A tap on the row body dispatches on the string
 * data_type to news, lecture, question, file, live, discussion or topic screens. The expand label
 * opens the full title text, and the share area opens ServiceCheckShareActivity with a code taken
 * from the range label.
 */
package com.cynezo.app.company.adapter;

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

public class ServiceShareAdapter extends BaseLoadMoreRecyclerAdapter<PopupShareBean, ServiceShareAdapter.ViewHolder> {
    /**
     * Used to inflate rows, to launch every target activity and to create the UserDao.
     */
    Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;
    /**
     * Created once per adapter from the context. goIntoLecture writes contact records through it
     * before opening a lecture.
     */
    UserDao userDao;

    public interface OnItemClickListener {
        void onItemClick(ClassRoomLectureBean bean);
        void onItemBlueClick(ClassRoomLectureBean bean, int ite);
    }

    public ServiceShareAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
        userDao = new UserDao(context);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(final int pos);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the XML root's layout params are not resolved against the
        // RecyclerView.
        View view = View.inflate(context, R.layout.popup_share_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {
        holder.setData(getItem(position), position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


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
         * Index from the last bind, forwarded to QuestionDetailActivity for question shares.
         */
        int position;

        /**
         * Assigned only when a non-null bean is bound. After a null bind it still holds the
         * previous row's bean, and taps act on that bean.
         */
        PopupShareBean bean;

        ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields through the matching ViewBinder, so it must run before
            // setData touches any view.
            ButterKnife.bind(this, view);
        }

        public void setData(final PopupShareBean bean, int position) {
            this.position = position;
            if (bean != null) {
                this.bean = bean;
                String data_name = bean.getData_name();
                shareItemTitle.setText(data_name);

                // The bean's image string is used as the thumbnail URL; when it is empty,
                // setPostImg picks a local icon instead.
                setPostImg(bean, bean.getImage());

                String title = bean.getTitle();
                // An empty or null title falls back to the file name. For example, title "" with
                // file_name "a.pdf" shows "a.pdf".
                if (TextUtils.isEmpty(title)) {
                    repostContent.setText(bean.getFile_name());
                } else {
                    repostContent.setText(title);
                }

                // Line count is only valid once the title has been laid out, so the check is
                // posted to run later on the UI thread. The expand label appears only when the
                // title lays out to exactly 3 lines, and any other count hides it.
                shareItemTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (shareItemTitle.getLineCount() == 3) {
                            shareItemAll.setVisibility(View.VISIBLE);
                        } else {
                            shareItemAll.setVisibility(View.GONE);
                        }
                    }
                });

                // update_time is turned into relative text by StringUtils.getFriendTime.
                String friendTime = StringUtils.getFriendTime(bean.getUpdate_time());
                tvTime.setText(friendTime);
                shareItemShareLl.setOnClickListener(this);
                shareItemLl.setOnClickListener(this);
                shareItemAll.setOnClickListener(this);

                // The raw range label is shown here, and the share-area tap reads the same value
                // to choose its code.
                companyFileShareTv.setText(bean.getRange_class());
            }
        }

        /**
         * With an empty title, picks a label by data_type code from 7 to 13, or a generic label
         * for any other code. A non-empty title is used as given. data_type must be non-null,
         * because equals is called on it.
         */
        private void setShareTitle(PopupShareBean bean, String title) {

            if (TextUtils.isEmpty(title)) {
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
            } else {
                shareItemTitle.setText(title);
            }
        }

        /**
         * A non-empty image URL is loaded from the network. Otherwise the icon is chosen by file
         * extension or, with no file URL, by data_type. With no file URL and a data_type other
         * than "13" or "7", the image is cleared. The pdf and video extensions match in any
         * case, the others only in lower case. "docx" or "xls" get the unknown icon.
         */
        private void setPostImg(PopupShareBean bean, String imgUrl) {
            if (TextUtils.isEmpty(imgUrl)) {
                //附件分享
                if (TextUtils.isEmpty(bean.getFile_url())) {
                    String data_type = bean.getData_type();
                    if (data_type.equals("13")) {
                        repostImg.setImageResource(R.drawable.dynamic_topic);
                    } else if (data_type.equals("7")) {
                        repostImg.setImageResource(R.drawable.news_null);
                    } else {
                        repostImg.setImageDrawable(null);
                    }
                } else {
                    String fileFormat = FileUtil.getFileFormat(bean.getFile_url());
                    if (fileFormat.equals("doc")) {
                        repostImg.setImageResource(R.drawable.atta_word);
                    } else if (fileFormat.equals("xlsx")) {
                        repostImg.setImageResource(R.drawable.atta_excel);
                    } else if (fileFormat.equalsIgnoreCase("pdf")) {
                        repostImg.setImageResource(R.drawable.atta_pdf);
                    } else if (fileFormat.equals("ppt")) {
                        repostImg.setImageResource(R.drawable.atta_ppt);
                    } else if (fileFormat.equalsIgnoreCase("mp4")||fileFormat.equalsIgnoreCase("WMV")
                            ||fileFormat.equalsIgnoreCase("3GP")||fileFormat.equalsIgnoreCase("AVI")||fileFormat.equalsIgnoreCase("rmvb")){
                        repostImg.setImageResource(R.drawable.atta_video);
                    } else {
                        repostImg.setImageResource(R.drawable.atta_unknown);
                    }
                }
            } else {
                // A non-empty image URL is handed to ImageLoaderUtil, which loads it into the same
                // ImageView.
                ImageLoaderUtil.SetImaForNetCrilThree(imgUrl, repostImg);
            }
        }


        @Override
        public void onClick(View v) {
            // The row body opens the shared content, the expand label opens the full data_name
            // text, and the share area opens the share check screen.
            switch (v.getId()) {
                case R.id.share_item_ll:
                    setGoInto();
                    break;
                case R.id.share_item_all:
                    ShareTextDetailActivity.goIn(context, bean.getData_name());
                    break;
                case R.id.share_item_share_ll:
                    // The range label maps to a code: 公开 (public) gives "0", 部分 (partial) gives
                    // "1", and any other label gives "2". range_class must be non-null.
                    if (bean != null) {
                        String range_class = bean.getRange_class();
                        if (range_class.equals("公开")) {
                            ServiceCheckShareActivity.goInto(context,
                                    bean.getData_id(), bean.getData_type(), "0");
                        } else if (range_class.equals("部分")) {
                            ServiceCheckShareActivity.goInto(context,
                                    bean.getData_id(), bean.getData_type(), "1");
                        } else {
                            ServiceCheckShareActivity.goInto(context,
                                    bean.getData_id(), bean.getData_type(), "2");
                        }

                    }
                    break;
            }
        }

        private void setGoInto() {

            // Each data_type code from 7 to 13 opens a different screen, and any other code does
            // nothing. Questions and topics are opened by share_id, and files by file_url through
            // FileDownOpenUtil.
            String data_type = bean.getData_type();
            if (data_type.equals("7")) {
                newsGoInto();
            } else if (data_type.equals("8")) {
                goIntoLecture();
            } else if (data_type.equals("9")) {
                QuestionDetailActivity.
                        getIn(context, bean.getShare_id(), position);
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

        private void goIntoLecture() {
            // A fixed host_avatar contact is saved or updated on every lecture tap. A second
            // contact, keyed by share_id with the item's name and image, is written only when all
            // three values are non-empty.
            userDao.saveOrUpdateContact("host_avatar", "host_avatar",
                    "http://media.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
            String image = this.bean.getImage();
            String data_name = this.bean.getData_name();
            String share_id = this.bean.getShare_id();
            if (!TextUtils.isEmpty(image) && !TextUtils.isEmpty(data_name)
                    && !TextUtils.isEmpty(share_id)) {
                userDao.saveOrUpdateContact(share_id, data_name,
                        image);
            }

            // This local bean shadows the field, so the shared record is reached through
            // this.bean. The local bean carries only share_id as the lecture id and the sharer's
            // userid as the page id.
            ClassRoomLectureBean bean = new ClassRoomLectureBean();
            bean.setId(this.bean.getShare_id());
            bean.setLecturePageId(this.bean.getUserid());

            ClassRoomChatBasePastActivity.goInto(context, bean);
        }

        private void goIntoDiscuss() {
            // share_id is passed as the discussion id and data_id as the user id.
            Intent intent = new Intent(context, NewDiscussPastActivity.class);
            intent.putExtra("discussId", bean.getShare_id());
            intent.putExtra("userId", bean.getData_id());
            context.startActivity(intent);
        }

        private void goIntoLive() {
            // The page address is share_id placed between a fixed base path and an .html? suffix.
            String url = "http://live.example/cio_live/" + bean.getShare_id() + ".html?";
            Intent intent = new Intent(context, LiveHtmlActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("isFirst", "yes");
            intent.putExtra("id", bean.getShare_id());
            intent.putExtra("Thumb", bean.getImage());
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("description", bean.getDesc());
            // is_collect "0" passes false and any other value passes true. is_collect must be
            // non-null.
            if (bean.getIs_collect().equals("0")) {
                intent.putExtra("is_mark", false);
            } else {
                intent.putExtra("is_mark", true);
            }
            // The ppt list must be Serializable at runtime, or this cast throws
            // ClassCastException.
            intent.putExtra("listppt", (Serializable) bean.getPpt());
            // This is the only launch here that adds FLAG_ACTIVITY_NEW_TASK, which Android
            // requires when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        private void newsGoInto() {
            Intent intent = new Intent(context, NewsBrowserActivity.class);
            intent.putExtra("url", bean.getUrl());
            // Concatenating with "" turns share_id into a string, so a null id is sent as "null".
            intent.putExtra("id", bean.getShare_id() + "");
            intent.putExtra("title", bean.getTitle());
            // Unlike the live screen, which receives a boolean, this screen receives is_mark as
            // the raw is_collect string.
            intent.putExtra("is_mark", bean.getIs_collect());
            intent.putExtra("Thumb", bean.getImage());
            intent.putExtra("description", bean.getDesc());
            intent.putExtra("column", "1");
            context.startActivity(intent);
        }
    }
}
