/*
 * Feeds a paged list of shared items, each a PopupShareBean, into rows inflated from
 * student_share_item. Every row shows the same sharer avatar, name and zw passed to the
 * constructor, plus the item's own time, title line, preview image and content text.
 * onBindItemViewHolder hands each item to ViewHolder.setData, which stores the bean and position
 * on the holder and makes the holder the click listener of share_item_ll. A tap then reads the
 * stored bean's data_type in setGoInto and opens the matching screen, keyed by share_id for every
 * type except 10, which opens the item's file url.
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

public class StuShareAdapter extends
        BaseLoadMoreRecyclerAdapter<PopupShareBean, StuShareAdapter.ViewHolder> {
    private OnItemClickListener listener;
    Context context;
    /**
     * Created once per adapter from the context; the shown code uses it only when a lecture item
     * is opened, to cache contact records.
     */
    UserDao userDao;
    /**
     * The sharer's avatar url, name and zw are fixed for the adapter's lifetime and drawn the same
     * way on every row, whatever the item.
     */
    private String ava;
    private String name;
    private String zw;

    private OnItemLongClickListener mLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(ClassRoomLectureBean classRoomLectureBean);
        void onItemBlueClick(ClassRoomLectureBean classRoomLectureBean, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }


    public StuShareAdapter(Context context, OnItemClickListener listener,
                           OnItemLongClickListener mLongClickListener, String ava, String name, String zw) {
        this.context = context;
        this.listener = listener;
        this.ava = ava;
        this.name = name;
        this.zw = zw;
        this.mLongClickListener = mLongClickListener;
        userDao = new UserDao(context);

    }

    @Override
    public StuShareAdapter.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.student_share_item, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position) {
        // A null item leaves the holder's views and stored bean as they were, though the stored
        // position is still updated.
        holder.setData(getItem(position), position);
    }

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
         * Set only in setData and only for a non-null bean. share_item_ll gets its click listener
         * in that same step, so a tap on it always finds a bean here.
         */
        PopupShareBean bean;
        /**
         * The adapter position at bind time; it is passed on to the question detail screen for
         * type 9.
         */
        int position;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void setData(PopupShareBean bean, int position) {
            this.position = position;
            if (bean != null) {
                this.bean = bean;
                // Avatar, name and zw come from adapter fields, not from the bean, so every row
                // shows the same sharer.
                ImageLoaderUtil.SetImaForNetCril(ava, Ava);
                Name.setText(name);
                // zw is optional: an empty value hides its view with GONE, so the view takes no
                // space instead of showing a blank label.
                if (!StringUtils.isEmpty(zw)) {
                    Zw.setVisibility(View.VISIBLE);
                    Zw.setText(zw);
                } else {
                    Zw.setVisibility(View.GONE);
                }
                Time.setText(StringUtils.getFriendTime(bean.getUpdate_time()));

                // The title falls back to a type label when data_name is empty, and the preview
                // falls back to a file-type icon when image is empty.
                setShareTitle(bean, bean.getData_name());
                setPostImg(bean, bean.getImage());
                repostContent.setText(bean.getTitle());
                StringUtils.getFriendTime(bean.getUpdate_time());
                // The listener is re-attached on every bind. Because the holder itself is the
                // listener, a tap acts on whichever bean the holder holds now, not the bean it
                // held when the listener was first attached.
                shareItemLl.setOnClickListener(this);

            }
        }

        private void setShareTitle(PopupShareBean bean, String data_name) {
            // A non-empty data_name is shown as is. Otherwise data_type must be non-null, because
            // equals is called on it. Types 7 to 13 each map to a fixed label, and any other
            // value, for example "5", gets the generic fallback text.
            if (TextUtils.isEmpty(data_name)) {
                String data_type = bean.getData_type();
                if (data_type.equals("7")) {
                    shareItemTitle.setText("分享了文章");// 7：分享了文章
                } else if (data_type.equals("8")) {
                    shareItemTitle.setText("分享了讲座");//8：分享了讲座
                } else if (data_type.equals("9")) {
                    shareItemTitle.setText("分享了问答");// 9：分享了问答
                } else if (data_type.equals("10")) {
                    shareItemTitle.setText("分享了文件");// 10：分享了文件
                } else if (data_type.equals("11")) {
                    shareItemTitle.setText("分享了直播");// 11：分享了直播
                } else if (data_type.equals("12")) {
                    shareItemTitle.setText("分享了研讨会");// 12：分享了研讨会
                } else if (data_type.equals("13")) {
                    shareItemTitle.setText("分享了话题研讨");// 13：分享了话题研讨
                } else {
                    shareItemTitle.setText("内容很不错");
                }
            } else {
                shareItemTitle.setText(data_name);
            }
        }

        /**
         * A server image always wins. Without one, the icon comes from the url's extension.
         * Both "doc" and "docx" map to the Word icon, and video extensions match in any case.
         */
        private void setPostImg(PopupShareBean bean, String file_url_min) {
            if (TextUtils.isEmpty(file_url_min)) {
                String fileFormat = FileUtil.getFileFormat(bean.getUrl());
                if (fileFormat.equals("doc") || fileFormat.equals("docx")) {
                    repostImg.setImageResource(R.drawable.atta_word);
                } else if (fileFormat.equals("xlsx") || fileFormat.equals("xls")) {
                    repostImg.setImageResource(R.drawable.atta_excel);
                } else if (fileFormat.equals("pdf")) {
                    repostImg.setImageResource(R.drawable.atta_pdf);
                } else if (fileFormat.equals("ppt") || fileFormat.equals("pptx")) {
                    repostImg.setImageResource(R.drawable.atta_ppt);
                } else if (fileFormat.equals("mp4") || fileFormat.equalsIgnoreCase("WMV") || fileFormat.equalsIgnoreCase("3GP")
                        || fileFormat.equalsIgnoreCase("AVI") || fileFormat.equals("rmvb")) {
                    // Reached for "mp4" and "rmvb" only in exact lower case, while WMV, 3GP and
                    // AVI match in any case, for example "wmv" or "Avi".
                    repostImg.setImageResource(R.drawable.atta_video);
                } else {
                    repostImg.setImageResource(R.drawable.atta_unknown);
                }
            } else {
                // Any non-empty image url is loaded from the network, and the url's extension is
                // not checked in this branch.
                ImageLoaderUtil.SetImaForNetCrilThree(file_url_min, repostImg);
            }


        }


        @Override
        public void onClick(View view) {
            // The share_item_share_ll case opens the share-check screen with the item's data id,
            // type and class id, and does nothing while no bean is bound.
            switch (view.getId()) {
                case R.id.share_item_ll://详情
                    setGoInto();
                    break;
                case R.id.share_item_share_ll://初始动态的分享案例
                    if (bean != null) {
                        ServiceCheckShareActivity.goInto(context, bean.getData_id(), bean.getData_type(), bean.getClass_id());
                    }
                    break;
                default:
                    break;
            }
        }


        private void setGoInto() {
            // Dispatches on data_type with exact string compares, so "08" or " 8" match nothing,
            // and an unknown type makes the tap do nothing. Types 9 and 13 open their screens
            // directly with share_id, type 10 opens the stored file url through FileDownOpenUtil,
            // and the other types go through the helper methods below.
            String data_type = this.bean.getData_type();//数据类型：7：分享了文章 8：分享了讲座 9：分享了问答 10：分享了文件 11：分享了直播 12：分享了研讨会 13：分享了话题研讨
            if (data_type.equals("7")) {
                newsGoInto();
            } else if (data_type.equals("8")) {
                goIntoLecture();
            } else if (data_type.equals("9")) {
                QuestionDetailActivity.getIn(context, bean.getShare_id(), this.position);
            } else if (data_type.equals("10")) {
                FileDownOpenUtil.getInstance().OpenPptShare(context, this.bean, this.bean.getFile_url());
            } else if (data_type.equals("11")) {
                goIntoLive();
            } else if (data_type.equals("12")) {
                goIntoDiscuss();
            } else if (data_type.equals("13")) {// 13：分享了话题研讨
                TopicDiscussListActivity.getIn(context, bean.getShare_id());
            }
        }

        private void goIntoLecture() {
            // A fixed host_avatar record is written on every lecture open, before the item's own
            // record.
            userDao.saveOrUpdateContact("host_avatar", "host_avatar", "http://assets.example/FF6D92A1D93F82F0A7F7C782F20F8CB1");
            String Thumb = bean.getImage();
            String title = bean.getData_name();
            String id = bean.getShare_id();
            // The item is cached as a contact keyed by share_id only when its image, name and id
            // are all non-empty. A lecture with no image is still opened but is not cached.
            if (!TextUtils.isEmpty(Thumb) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(id)) {
                userDao.saveOrUpdateContact(id, title, Thumb);
            }

            // This local variable shadows the bean field, so the share item is read through
            // this.bean from here on. share_id becomes the lecture id and the item's userid
            // becomes the lecture page id.
            ClassRoomLectureBean bean = new ClassRoomLectureBean();
            bean.setId(this.bean.getShare_id());
            bean.setLecturePageId(this.bean.getUserid());
            ClassRoomChatBasePastActivity.goInto(context, bean);
        }

        private void goIntoDiscuss() {
            Intent intent = new Intent(context,
                    NewDiscussPastActivity.class);
            // share_id goes in as the discussion id, while data_id is passed as userId.
            intent.putExtra("discussId", bean.getShare_id());
            intent.putExtra("userId", bean.getData_id());
            context.startActivity(intent);
        }

        private void goIntoLive() {
            // The page name is share_id plus ".html?" under a fixed live path, so share_id 42
            // gives a page named 42.html?.
            String url = "http://www.portal.example/live/" + bean.getShare_id() + ".html?";
            Intent intent = new Intent(context, LiveHtmlActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("isFirst", "yes");
            intent.putExtra("id", bean.getShare_id());
            intent.putExtra("Thumb", bean.getImage());
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("description", bean.getDesc());
            // is_mark is false only when is_collect is exactly "0"; any other value, including "",
            // counts as marked, and a null is_collect throws here.
            if (bean.getIs_collect().equals("0")) {
                intent.putExtra("is_mark", false);
            } else {
                intent.putExtra("is_mark", true);
            }

            // The ppt list is cast to Serializable so it can travel in the intent, so its runtime
            // type must implement Serializable or the cast throws.
            intent.putExtra("listppt", (Serializable) bean.getPpt());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        private void newsGoInto() {
            Intent intent = new Intent(context, NewsBrowserActivity.class);
            intent.putExtra("url", this.bean.getUrl());
            intent.putExtra("id", this.bean.getShare_id() + "");
            intent.putExtra("title", this.bean.getTitle());
            // Unlike goIntoLive, this passes the raw is_collect string as is_mark rather than a
            // boolean.
            intent.putExtra("is_mark", this.bean.getIs_collect());//收藏状态
            intent.putExtra("Thumb", this.bean.getImage());
            intent.putExtra("description", this.bean.getDesc());
            intent.putExtra("column", "1");
            context.startActivity(intent);
        }

    }
}
