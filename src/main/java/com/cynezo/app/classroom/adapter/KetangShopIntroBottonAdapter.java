/*
 * Shows a course's comments as RecyclerView rows: avatar, nickname, emoji-rendered text, a
 * relative time and a read-only star rating. Each row holds a nested ReplyAdapter that turns the
 * comment's replies into coloured text lines. Tapping a row's write area or a reply opens
 * CommentPopketangActivity with type "7" and the course id of the first course_info entry of
 * shopDetailBean. Tapping the avatar opens that user's centre. Comments come from the constructor
 * or from setData, and setData leaves the redraw to the caller.
 */
package com.cynezo.app.classroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.adapter.QuestionDiscussAdapter;
import com.cynezo.app.classroom.CommentPopketangActivity;
import com.cynezo.app.improve.bean.Comment_Reply;
import com.cynezo.app.need.bean.CommentBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.MyListView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class KetangShopIntroBottonAdapter extends RecyclerView.Adapter<KetangShopIntroBottonAdapter.ViewHolder> {
    /**
     * Starts empty, but either constructor's argument or setData can replace it with null, which
     * getItemCount reports as zero rows.
     */
    private List<CommentBean> comment = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    private String courseName;
    /**
     * Set only by the four-argument constructor; while it is null, both reply click handlers
     * return without opening anything.
     */
    private ShopDetailBean shopDetailBean;

    public KetangShopIntroBottonAdapter(Context context, ShopDetailBean shopDetailBean, List<CommentBean> comment, String courseName) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.courseName = courseName;
        this.comment = comment;
        this.shopDetailBean = shopDetailBean;
    }

    /**
     * Leaves shopDetailBean null and the comment list empty until setData is called.
     */
    public KetangShopIntroBottonAdapter(Context context, String courseName) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.courseName = courseName;
    }

    /**
     * Stores the reference only, so the caller must call notifyDataSetChanged for rows to refresh.
     */
    public void setData(List<CommentBean> comment) {
        this.comment = comment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes attachToRoot false because RecyclerView attaches the row view itself.
        View view = mInflater.inflate(R.layout.shopintro_item_botton, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.userAvatar = (ImageView) view.findViewById(R.id.discuss_item_avatar);
        viewHolder.ratingBar = (SimpleRatingBar) view.findViewById(R.id.discuss_item_rbar);
        viewHolder.userName = (TextView) view.findViewById(R.id.discuss_item_name);
        viewHolder.discussContent = (TextView) view.findViewById(R.id.discuss_item_content);
        viewHolder.discussTime = (TextView) view.findViewById(R.id.discuss_item_time);
        viewHolder.rl_write = (RelativeLayout) view.findViewById(R.id.rl_write);
        viewHolder.reply_list = (MyListView) view.findViewById(R.id.reply_list);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (comment != null && comment.size() > 0) {
            final CommentBean comment2 = comment.get(position);
            final String article_id = comment2.getArticle_id();
            final String id = comment2.getId();
            final String userid = comment2.getUserid();
            final String course_id = comment2.getGroupid();
            ImageLoaderUtil.SetImaForNetCril(comment2.getAvatar(), holder.userAvatar);
            holder.userName.setText(comment2.getNickname());
            SpannableString spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, holder.discussContent, comment2.getContent());
            holder.discussContent.setText(spannableString);
            // add_time must hold a numeric timestamp string, and score at the next line a numeric
            // float string; otherwise parsing throws and binding fails.
            holder.discussTime.setText(QuestionDiscussAdapter.descPastFromUTC(Long.parseLong(comment2.getAdd_time())));
            holder.ratingBar.setRating(Float.parseFloat(comment2.getScore()));
            // Disabled so the bar only displays the stored score and ignores touches.
            holder.ratingBar.setEnabled(false);
            holder.rl_write.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The title is built from the comment's user object, so getUser() must be
                    // non-null even when shopDetailBean is null.
                    String ttitle = "回复 " + comment2.getUser().getNickname();
                    if (shopDetailBean == null) {
                        return;
                    }
                    // Passes the comment id as the reply target and an empty reply-to user. It
                    // reads course_info index 0, so that list must be non-empty.
                    CommentPopketangActivity.goInto(context, "7", shopDetailBean.getCourse_info().get(0).getCourse_id(), id, "", ttitle, courseName);
                }
            });
            holder.userAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The comment's group id is passed as the course id for the user centre.
                    UIHelper.goIntoOtherCenter(context, userid, course_id);
                }
            });
            List<Comment_Reply> replies = comment2.getReplies();
            // A new ReplyAdapter is built on every bind, and courseName is handed to it as its
            // ttitle field.
            ReplyAdapter replyAdapter = new ReplyAdapter(context, comment2.getId(), replies, courseName);
            holder.reply_list.setAdapter(replyAdapter);
        }
    }

    @Override
    public int getItemCount() {
        if (comment != null) {
            return comment.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userAvatar;
        SimpleRatingBar ratingBar;
        TextView userName;
        TextView discussContent;
        TextView discussTime;
        RelativeLayout rl_write;
        MyListView reply_list;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Lists one comment's replies inside a MyListView, building a plain TextView for each reply.
     */
    class ReplyAdapter extends BaseAdapter {

        public List<Comment_Reply> replies;
        public Context context;
        public String targetId;
        public String ttitle;

        public ReplyAdapter(Context context, String targetId, List<Comment_Reply> replies, String ttitle) {
            this.context = context;
            this.replies = replies;
            this.targetId = targetId;
            this.ttitle = ttitle;
        }

        @Override
        public int getCount() {
            // A null reply list yields no rows rather than an exception.
            if (this.replies == null) {
                return 0;
            }
            return this.replies.size();
        }

        @Override
        public Object getItem(int position) {
            return this.replies.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0, so rows have no distinct ids.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Comment_Reply reply = (Comment_Reply) getItem(position);
            final Context context = parent.getContext();
            // A fresh TextView is made on each call and convertView is not reused.
            final TextView textView = new TextView(context);
            textView.setPadding(20, 20, 20, 20);
            textView.setTextColor(Color.parseColor("#000000"));
            // Falls back to a single space when reading the user or nickname throws, for example
            // when getUser() returns null.
            String name = " ";
            try {
                name = reply.getUser().getNickname();
            } catch (Exception e) {

            }
            final String nm = name;
            String text = reply.getContent();
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the reply up again by position when tapped, rather than using the one
                    // captured during binding.
                    Comment_Reply reply = (Comment_Reply) getItem(position);
                    if (shopDetailBean == null) {
                        return;
                    }
                    String unmae = "回复 " + nm;
                    reply.getArticle_id();
                    reply.getId();
                    long cuser_id = reply.getUserid();
                    // Sends the parent comment id as the target and the replier's user id as the
                    // reply-to user. The empty-string concatenations turn both into strings, and
                    // ttitle carries the course name.
                    CommentPopketangActivity.goInto(context, "7", shopDetailBean.getCourse_info().get(0).getCourse_id() + "", targetId + "", cuser_id + "", unmae, ttitle);
                }
            });
            // Colours the replier's name, which always sits at the start of the text.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0096ff"));
            SpannableString spannableString;
            // A target user id of zero or less marks a reply to the comment itself rather than to
            // another user. The cast to int keeps only the low 32 bits.
            if ((int) reply.getTar_user_id() <= 0) {
                //只是普通的评论
                String ctext = nm + "：" + text;
                spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, textView, ctext);
                // Example: nm "Tom" and text "hi" give "Tom：hi", and the colour covers indices 0
                // to 3.
                spannableString.setSpan(foregroundColorSpan, 0, nm.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                String rName = " ";
                try {
                    rName = reply.target_users.getNickname();
                } catch (Exception e) {

                }
                String rmt = nm + "回复" + rName + "：" + text;
                // Example: nm "A", rName "B" and text "x" give "A回复B：x". The first span covers 0
                // to 1, and the second span starts right after "A回复", so it covers 3 to 4.
                spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, textView, rmt);
                // Uses a second span object because setting the same span instance again would
                // move it instead of adding a second coloured range.
                ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                spannableString.setSpan(foregroundColorSpan, 0, nm.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int rStart = nm.length() + "回复".length();
                spannableString.setSpan(foregroundColorSpan1, rStart, rStart + rName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
            return textView;
        }
    }
}
