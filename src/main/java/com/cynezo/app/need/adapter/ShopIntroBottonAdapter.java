/*
 * Binds a list of CommentBean items into rating-comment rows, and nests a ReplyAdapter inside each
 * row's MyListView to show that comment's replies. onCreateViewHolder inflates the row and caches
 * its views in the ViewHolder, and onBindViewHolder fills them from the bean at that position.
 * Clicking a row's write area or one of its replies opens CommentPopActivity with the "7" type
 * argument and the courseName given to the constructor. Clicking the avatar opens the author's
 * profile through UIHelper.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.cynezo.app.improve.bean.Comment_Reply;
import com.cynezo.app.need.bean.CommentBean;
import com.cynezo.app.newui.ui.CommentPopActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.MyListView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 类说明：商品介绍-评论适配器
 *
 */
public class ShopIntroBottonAdapter extends
        RecyclerView.Adapter<ShopIntroBottonAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list, so the two-argument constructor shows zero rows until setData is
     * called; it may later become null, which getItemCount and onBindViewHolder both handle.
     */
    private List<CommentBean> comment = new ArrayList<>();
    /**
     * Passed unchanged as the last argument of every CommentPopActivity.goInto call, both here and
     * through each ReplyAdapter.
     */
    private String courseName;

    public ShopIntroBottonAdapter(Context context, String courseName) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.courseName = courseName;
    }

    public ShopIntroBottonAdapter(Context context, List<CommentBean> comment, String courseName) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.courseName = courseName;
        this.comment = comment;
    }

    /**
     * Only swaps the list reference; no change notification is sent here, so the rows on screen
     * change only when the RecyclerView next rebinds.
     */
    public void setData(List<CommentBean> comment) {
        this.comment = comment;
    }

    @Override
    public int getItemCount() {
        if (comment != null) {
            return comment.size();
        }
        return 0;
    }

    public interface OnReplyCommonClick {
        void OnReplyClick();
    }

    /**
     * The constructor leaves every field unset; onCreateViewHolder fills them right after creating
     * the holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userAvatar;//头像
        SimpleRatingBar ratingBar;
        TextView userName; //名字
        TextView discussContent; //评论
        TextView discussTime; //时间
        MyListView reply_list;
        RelativeLayout rl_write;

        public ViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = mInflater.inflate(R.layout.shopintro_item_botton,
                parent, false);


        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.userAvatar = (ImageView) view
                .findViewById(R.id.discuss_item_avatar);
        viewHolder.ratingBar = (SimpleRatingBar) view.findViewById(R.id.discuss_item_rbar);
        viewHolder.userName = (TextView) view
                .findViewById(R.id.discuss_item_name);
        viewHolder.discussContent = (TextView) view
                .findViewById(R.id.discuss_item_content);
        viewHolder.discussTime = (TextView) view
                .findViewById(R.id.discuss_item_time);
        viewHolder.rl_write = (RelativeLayout) view.findViewById(R.id.rl_write);
        viewHolder.reply_list = (MyListView) view.findViewById(R.id.reply_list);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ShopIntroBottonAdapter.ViewHolder viewHolder, final int i) {
        // This returns early when the list is null or empty, before comment.get(i) runs.
        if (comment == null || comment.size() <= 0) {
            return;//放在这,避免后边报错
        }
        String avatar = null;
        final CommentBean commentBean = comment.get(i);
        final String article_id = commentBean.getArticle_id();
        final String id = commentBean.getId();
        final String userid = commentBean.getUserid();
        final String groupid = commentBean.getGroupid();

        avatar = commentBean.getAvatar();

        ImageLoaderUtil.SetImaForNetCril(avatar, viewHolder.userAvatar);
        viewHolder.userName.setText(commentBean.getNickname()); //名字
        SpannableString spannable = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, viewHolder.discussContent, commentBean.getContent());
        viewHolder.discussContent.setText(spannable); //评论
        // create_at must be a numeric string; Long.parseLong throws NumberFormatException on null
        // or non-digit text, and so does Float.parseFloat for score on the next line.
        viewHolder.discussTime.setText(QuestionDiscussAdapter.descPastFromUTC(Long.parseLong(commentBean.getCreate_at())));
        viewHolder.ratingBar.setRating(Float.parseFloat(commentBean.getScore()));
        // Disabling the bar makes the score display-only, so a tap cannot change the shown rating.
        viewHolder.ratingBar.setEnabled(false);
        // The final locals captured above keep this row's ids in the listener, so a tap sends the
        // comment that was bound here.
        viewHolder.rl_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String replyTitle = "回复 " + commentBean.getUser().getNickname();
                // The fifth argument is "" here, while a reply tap passes the reply author's user
                // id in that slot.
                CommentPopActivity.goInto(context, "7",
                        article_id,//这个是用户评论我的课程的id
                        id,//这个是我评论课程的id
                        "", replyTitle,courseName
                );
            }
        });
        viewHolder.userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.goIntoOtherCenter(context, userid, groupid);
            }
        });
        final List<Comment_Reply> replies = commentBean.getReplies();
        // Each bind builds a new ReplyAdapter for that comment, keyed by its id; a null replies
        // list gives an empty nested list, because getCount returns 0.
        ReplyAdapter replyAdapter = new ReplyAdapter(context, commentBean.getId(), replies, courseName);
        viewHolder.reply_list.setAdapter(replyAdapter);
    }

    /**
     * Renders each Comment_Reply as one coloured TextView and opens the reply popup on tap;
     * targetId is the parent comment's id, and ttitle carries the course name.
     */
    class ReplyAdapter extends BaseAdapter {
        public Context context;
        public List<Comment_Reply> replies;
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
            if (replies == null) {
                return 0;
            }
            return replies.size();
        }

        @Override
        public Object getItem(int i) {
            return replies.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so the list has no stable ids to tell rows apart.
            return 0;
        }

        @Override
        public View getView(final int i, View view, final ViewGroup parent) {
            Comment_Reply reply = replies.get(i);
            final Context context = parent.getContext();
            // A new TextView is built on each call, and the recycled view argument is not reused.
            final TextView textView = new TextView(context);
            textView.setPadding(20, 20, 20, 20);
            textView.setTextColor(Color.parseColor("#000000"));
            String senderName = " ";

            // If reading the sender fails, for example because getUser() returns null, senderName
            // stays " ", so the colour span below still covers one valid character.
            try {
                senderName = reply.getUser().getNickname();//回复
            } catch (Exception e) {

            }

            String sendContent = reply.getContent();
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply is read again through getItem at tap time, using the position
                    // captured when the view was built.
                    Comment_Reply item = (Comment_Reply) getItem(i);
                    String replyTitle = "回复 " + (item.getUser() != null ? item.getUser().getNickname() : " ");
                    long article_id = item.getArticle_id();
                    long id = item.getId();
                    long userid = item.getUserid();
                    // The ids are turned into strings by concatenating them with "", and targetId
                    // ties the new reply to the parent comment rather than to this reply.
                    CommentPopActivity.goInto(context, "7", article_id + "", targetId + "", userid + "", replyTitle, ttitle);
                }
            });
            int targetUserId = (int) reply.getTar_user_id();
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0096ff"));
            // A target id of zero or less means a direct reply: for sender "A" and content "hi"
            // the text is "A：hi", and the span from 0 to 1 colours only "A".
            if (targetUserId <= 0) {
                SpannableString sendString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, textView, senderName + "：" + sendContent);
                sendString.setSpan(foregroundColorSpan, 0, senderName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(sendString);
            } else {
                String targetName = " ";
                try {
                    targetName = reply.target_users.getNickname();//回复
                } catch (Exception e) {

                }
                final String sendTotal = senderName + "回复" + targetName + "：" + sendContent;
                SpannableString spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, textView, sendTotal);
                // A second span object is needed, because setting the same span object again on a
                // Spannable moves it instead of adding a copy; despite its name, it uses the same
                // blue as the sender span.
                ForegroundColorSpan foregroundColorSpan_gray = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                spannableString.setSpan(foregroundColorSpan, 0, senderName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // For sender "A", target "B" and content "hi", the text is "A回复B：hi". "B" starts
                // right after "A回复", at 3, so the range 3 to 4 colours "B".
                spannableString.setSpan(foregroundColorSpan_gray, (senderName + "回复").length(), (senderName + "回复").length() + targetName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
            return textView;
        }
    }
}
