/*
 * Shows the comments of one item, with their replies, in a list and puts the comment count in the
 * title. onCreate reads id, column and title from the intent, attaches the adapter and requests
 * the comments. commentsHandler parses the response into the shared comments list and notifies the
 * adapter, which renders each comment row with a nested list of replies drawn by ReplyAdapter.
 * descPastFromUTC turns each comment's creation time into a relative-time label.
 */
package com.cynezo.app.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.api.remote.CyneZoApi;
import com.cynezo.app.improve.bean.Comment;
import com.cynezo.app.improve.bean.Comment_Reply;
import com.cynezo.app.improve.bean.NewsCommentBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.JsonUtil;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.TLog;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.MyListView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewNewsCommentActivity extends AppCompatActivity {
    @Bind(R.id.list_view)
    ListView listView;
    @Bind(R.id.nav_title)
    TextView navTitle;
    @Bind(R.id.btn_navi_back)
    LinearLayout btnNaviBack;
    private  String title;

    /**
     * Backing list for adapter; only commentsHandler fills it, and getView and the avatar click
     * read it by position.
     */
    ArrayList<Comment>comments = new ArrayList<>();
    String newsId;
    String column;
    /**
     * When true, the next successful response replaces the list instead of appending to it, and
     * the flag is reset so only that one response clears it.
     */
    boolean clearData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_news_comment);
        ButterKnife.bind(this);
        navTitle.setText("评论");
        // The adapter is attached while comments is still empty; the response handler fills the
        // list later and calls notifyDataSetChanged.
        listView.setAdapter(adapter);
        newsId = getIntent().getStringExtra("id");
        column = getIntent().getStringExtra("column");
        title=getIntent().getStringExtra("title");
        CyneZoApi.getAllComment(newsId, "", column, commentsHandler);
    }
    TextHttpResponseHandler commentsHandler = new TextHttpResponseHandler() {
        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            if (clearData) {
                comments.clear();
                clearData = false;
            }
            try {

                // Rewrites an empty-string target_users value into an empty JSON object so the
                // field can be read as an object rather than a string.
                String fixedJson = responseString.replace("\"target_users\":\"\"", "\"target_users\": {}");
                NewsCommentBean commentBean = (NewsCommentBean) JsonUtil.json2Bean(fixedJson, new TypeToken<NewsCommentBean>() {
                }.getType());
                List<Comment> cs = commentBean.getComment();
                comments.addAll(cs);
                adapter.notifyDataSetChanged();
                // The title shows the count reported by the response, not the size of the list.
                navTitle.setText("评论 (" + commentBean.getComment_num() + ") ");
            } catch (Exception e) {
                Log.v("sss", "sss");

            }


        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        }
    };


    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return comments.size();
        }

        @Override
        public Object getItem(int position) {
            return comments.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final Comment comment = comments.get(position);
            // Rows are reused: a recycled convertView keeps its old contents, so every view below
            // is reset or overwritten for the current comment.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.cell_news_comment, null);
            }
            ImageView heandView = (ImageView) convertView.findViewById(R.id.heand_image);
            // A new listener is set on each bind and captures this row's position, so a recycled
            // row opens the profile of the comment it now shows.
            heandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        Comment comment = (Comment) getItem(position);
                        // A user whose group id is "9" goes to UIHelper.showExpertDetail, any
                        // other to UIHelper.showCommont; a missing user or group id throws and is
                        // only logged.
                        if (comment.getUser().getGroupid().equals("9")) {
                            UIHelper.showExpertDetail(context, comment.getUserid());
                        } else {
                            UIHelper.showCommont(context, comment.getUserid());
                        }
                    } catch (Exception e) {
                        TLog.warn(e.getMessage());
                    }

                }
            });


            TextView userView = (TextView) convertView.findViewById(R.id.comment_user);
            TextView contentView = (TextView) convertView.findViewById(R.id.comment_text);
            TextView timeView = (TextView) convertView.findViewById(R.id.comment_time);


            // Placeholder avatar and empty texts come first so that, if the user data is missing
            // and the block below throws, the row shows nothing left from a recycled comment.
            heandView.setImageResource(R.drawable.com_facebook_profile_picture_blank_portrait);//用户头像
            userView.setText("");
            timeView.setText("");
            try {
                Glide.with(context).load(comment.getUser().getAvatar()).transform(new GlideCircleTransform(context)).into(heandView);
                userView.setText(comment.getUser().getNickname() + " \u2022 ");//用户名
                // create_at is taken as seconds since the epoch; see secsPastFromUTC.
                timeView.setText(descPastFromUTC(comment.getCreate_at()));//时间
            } catch (Exception e) {

            }
            userView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            contentView.setText(SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, contentView, comment.getContent()));

            MyListView replayListView = (MyListView) convertView.findViewById(R.id.reply_list);
            // Each bind creates a new ReplyAdapter over this comment's replies, so the nested list
            // matches the current row even when the row is recycled.
            replayListView.setAdapter(new ReplyAdapter(convertView.getContext(), comment.replies));
            return convertView;
        }
    };

    /**
     * Adapter for the replies under one comment; it keeps the list it was given, and a null list
     * counts as zero replies.
     */
    class ReplyAdapter extends BaseAdapter {

        public ReplyAdapter(Context ctx, List<Comment_Reply> reply) {
            this.ctx = ctx;
            replies = reply;
        }

        public List<Comment_Reply> replies;
        public Context ctx;

        @Override
        public int getCount() {
            if (replies == null)
                return 0;
            return replies.size();
        }

        @Override
        public Object getItem(int position) {
            return replies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Builds a new TextView on every call and ignores convertView, so padding and text color
         * are set here in code.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Comment_Reply reply = replies.get(position);
            Context ctx = parent.getContext();

            TextView textView = new TextView(ctx);

            textView.setPadding(20, 20, 20, 20);
            textView.setTextColor(Color.parseColor("#000000"));

            String user = reply.getUser().getNickname();
            String content = reply.getContent();
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
//是不是回复
            if ((int) reply.getTar_user_id() <= 0) {
                SpannableString ss = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, ctx, textView, user + "：" + content);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                ss.setSpan(span, 0, user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(ss);
            } else {
                // Otherwise the reply names its target, whose nickname is read from target_users,
                // and both names are colored.
                String croper = reply.target_users.getNickname();
                String total = user + "回复" + croper + "：" + content;

                SpannableString spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, ctx, textView, total);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                spannableString.setSpan(span, 0, user.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The target name starts right after user and "回复". For user "A", target "B" and
                // content "x", the text is "A回复B：x", the index is 3 and the span is 3..4.
                spannableString.setSpan(span2, (user + "回复").length(), (user + "回复").length() + croper.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }

            return textView;
        }
    }




    /**
     * past is in seconds since the epoch; it is scaled to milliseconds, subtracted from the
     * current time and scaled back. For a time two hours ago the result is 7200; a future time
     * gives a negative count.
     */
    public static int secsPastFromUTC(long past) {
        Date curr = new Date();
        Date his = new Date(past * 1000);
        return (int) ((curr.getTime() - his.getTime()) / 1000);
    }

    /**
     * Picks the coarsest unit that fits, using integer division at each step. 90 seconds gives 1
     * minute; 7200 seconds gives 2 hours; 40 days is at least 31, so it becomes 40 / 30 = 1 month;
     * 400 days gives 13 months and so 400 / 360 = 1 year. Anything under a minute, including a
     * future time, gives the just-now text.
     */
    public static String descPastFromUTC(long past) {
        int secs = secsPastFromUTC(past);
        int mins = secs / 60;

        if (mins <= 0) {
            return "刚刚";
        }

        if (mins < 60) {
            return Integer.toString(mins) + "分钟前";
        }

        int hours = mins / 60;
        if (hours < 24) {
            return Integer.toString(hours) + "小时前";
        }

        int days = hours / 24;
        if (days < 31) {
            return Integer.toString(days) + "天前";
        }

        int months = days / 30;
        if (months < 12) {
            return Integer.toString(months) + "月前";
        }

        // Years are counted in 360-day units from days, not from months.
        int years = days / 360;
        return Integer.toString(years) + "年前";
    }
}
