/*
 * Binds a list of ScoreBean entries to discussion rows that show a circular avatar, nickname,
 * emoticon-rendered content, a relative post time and a star rating, optionally with a nested list
 * of replies. getView inflates or reuses a row through ViewHolder and fills it from the bean. When
 * setShowReplies(true) was called before the list draws, it also gives the row's MyListView a
 * RepliesAdapter and then calls getTotalHeightofListView so the nested list is as tall as its
 * rows. Row taps go to the OnItemClickListener given at construction, and avatar taps open a
 * UIHelper screen chosen by the author's group id.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.improve.bean.classroom.ScoreBean;
import com.cynezo.app.ui.NewsCommentActivity;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.MyListView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class QuestionDiscussAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so changes to this list show only after the adapter is told
     * the data changed.
     */
    private List<ScoreBean> scoreBeen;
    /**
     * Read on every getView call, so toggling it affects rows bound afterwards; it starts false.
     */
    private boolean isShowReplies;
    private OnItemClickListener onItemClickListener;

    public QuestionDiscussAdapter(Context context, List<ScoreBean> scoreBeen, OnItemClickListener onItemClickListener) {

        this.context = context;
        this.scoreBeen = scoreBeen;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the adapter can be built before any data arrives.
        return scoreBeen == null ? 0 : scoreBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return scoreBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, not stable ids.
        return position;
    }

    public void setShowReplies(boolean showReplies) {
        isShowReplies = showReplies;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater flater = LayoutInflater.from(context);

        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the inflater does not apply the root element's
            // layout attributes from the XML.
            convertView = flater.inflate(R.layout.layout_question_detail_discuss_item, null);
            holder.userAvatar = (ImageView) convertView.findViewById(R.id.discuss_item_avatar);
            holder.ratingBar = (SimpleRatingBar) convertView.findViewById(R.id.discuss_item_rbar);
            holder.userName = (TextView) convertView.findViewById(R.id.discuss_item_name);
            holder.discussContent = (TextView) convertView.findViewById(R.id.discuss_item_content);
            holder.discussTime=(TextView) convertView.findViewById(R.id.discuss_item_time);
            holder.listView=(MyListView) convertView.findViewById(R.id.discuss_replies);
            holder.layout=(LinearLayout)convertView.findViewById(R.id.discuss_replies_layout);
            // The holder rides on the row's tag so that a recycled convertView skips the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ScoreBean bean = scoreBeen.get(position);
        if (bean!=null) {
            final ScoreBean.UserBean user=bean.getUser();
            String avatar=user.getAvatar();
            holder.userName.setText(user.getNickname());
            // A fresh listener is attached on each bind so that a recycled row reports the bean it
            // now shows, not the one it was created for; -1 marks a tap on the whole row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItmeClick(bean,-1);
                    }
                }
            });
            // The avatar must be either a string containing "http", loaded as a URL, or a decimal
            // integer. Any other value falls back to the default avatar.
            if (avatar != null && avatar.contains("http")){
                Glide.with(context)
                        .load(avatar)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(holder.userAvatar);
            }else{
                // a non-URL avatar is a local drawable resource id
                int a;
                try {
                    // A null avatar also lands here, because parseInt(null) throws
                    // NumberFormatException, so it gets the default drawable too.
                    a=Integer.parseInt(avatar);
                } catch (NumberFormatException e) {
                    a=R.drawable.ease_default_avatar;
                }
                Glide.with(context)
                        .load(a)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(holder.userAvatar);
            }

        }else{
            // With no bean the row gets only the default avatar and returns before the text,
            // rating and replies are set, so those views are not touched for this row.
            Glide.with(context).load(R.drawable.ease_default_avatar).bitmapTransform(new CropCircleTransformation(context)).into(holder.userAvatar);
            return convertView;
        }

        // The raw content goes through SpanStringUtils with the classic emotion set and the target
        // TextView before it is shown.
        SpannableString spannableString= SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE,context,holder.discussContent, bean.getContent());
        holder.discussContent.setText(spannableString);
        // create_at must be a decimal count of epoch seconds; a null or non-numeric value makes
        // Long.parseLong throw and ends the bind.
        holder.discussTime.setText(descPastFromUTC(Long.parseLong(bean.getCreate_at())));
        // score must be a numeric string such as "3.5"; Float.parseFloat throws on null or other
        // text.
        holder.ratingBar.setRating(Float.parseFloat(bean.getScore()));

        holder.userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group id "2" selects showCommont and any other value selects showExpertDetail; a
                // null group id throws here, and userid must be an int-sized decimal string.
                if (bean.getUser().getGroupid().equals("2")){
                    UIHelper.showCommont(context,Integer.parseInt(bean.getUserid()));
                }else{
                    UIHelper.showExpertDetail(context,Integer.parseInt(bean.getUserid()));
                }
            }
        });

        // When replies are off, the nested list's adapter and visibility are left unchanged here.
        if (isShowReplies){
            List<ScoreBean.RepliesBean> repliesBeen=bean.getReplies();
            if (repliesBeen!=null&&repliesBeen.size()>0){
                // A new RepliesAdapter is built on every bind because the nested list's contents
                // change with the bean.
                RepliesAdapter adapter=new RepliesAdapter(repliesBeen);
                holder.listView.setAdapter(adapter);
                holder.listView.setVisibility(View.VISIBLE);

                holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });
            }else{
                holder.listView.setVisibility(View.GONE);
            }
            // Runs after setAdapter so that the height is computed from the rows just set.
            getTotalHeightofListView(holder.listView);
        }


        return convertView;
    }

    /**
     * Caches one row's child views; one instance is made per inflated row and kept in its tag.
     */
    private class ViewHolder{
        ImageView userAvatar;
        SimpleRatingBar ratingBar;
        TextView userName;
        TextView discussContent;
        TextView discussTime;
        MyListView listView;
        LinearLayout layout;
    }
    /**
     * Turns a past time in epoch seconds into a label by whole units: under one minute gives the
     * just-now text, then minutes under 60, hours under 24 and days under 31. Days 31 to 359 give
     * a month/day date, and 360 days or more give a date with the year. Example: 5400 seconds ago
     * gives minutes 90 and h 1, so "1小时前"; 40 days ago gives d 40 and m 1, so an MM/dd date.
     */
    public static String descPastFromUTC(long time) {
        String value = null;
        long curTime = NewsCommentActivity.secsPastFromUTC(time); // 秒

        long minutes = curTime / 60;
        if (minutes <= 0) {
            value = "刚刚";
        } else if (minutes < 60) {
            value = Integer.toString((int) minutes) + "分钟前";
        } else {
            long h = minutes / 60;
            if (h < 24) {
                value = Integer.toString((int) h) + "小时前";
            } else {
                long d = h / 24;
                if (d < 31) {
                    value = Integer.toString((int) d) + "天前";
                } else {
                    long m = d / 30;
                    if (m < 12) {

                        // time * 1000 turns seconds into the milliseconds Date expects;
                        // SimpleDateFormat uses the device's default time zone and locale.
                        value =new SimpleDateFormat("MM/dd").format(new Date(time * 1000));
                    } else {
                        long y = d / 360;
                        value =new SimpleDateFormat("yyyy MM/dd").format(new Date(time * 1000));
                    }
                }
            }
        }
        return value;
    }

    /**
     * Non-static inner class so it can use the outer context when it creates TextViews.
     */
    class RepliesAdapter extends BaseAdapter {
        private List<ScoreBean.RepliesBean> repliesBeen;


        public RepliesAdapter(List<ScoreBean.RepliesBean> repliesBeen) {
            super();
            this.repliesBeen = repliesBeen;
        }

        @Override
        public int getCount() {
            // The list is non-null and non-empty here, because getView builds this adapter only in
            // that case.
            return repliesBeen.size();
        }

        @Override
        public Object getItem(int position) {
            return repliesBeen.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused: each call builds a new TextView with 20 px padding on
            // every side and black text.
            TextView textView = new TextView(context);
            textView.setPadding(20, 20, 20, 20);
            textView.setTextColor(Color.parseColor("#000000"));
            String replyUserName = repliesBeen.get(position).getUser().getNickname();
            String replyGetContent =repliesBeen.get(position).getContent();
            ForegroundColorSpan itemForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0096ff"));
            // getTarget_user must be non-null; an empty list selects the plain "name：content"
            // form.
            if (repliesBeen.get(position).getTarget_user().size()<1){
                String replyContent = replyUserName + "：" + replyGetContent;
                SpannableString spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, textView, replyContent);
                // The colour span is skipped for an empty name, since it would cover no
                // characters.
                if (!StringUtils.isEmpty(replyUserName)) {
                    spannableString.setSpan(itemForegroundColorSpan, 0, replyUserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(spannableString);
            }else if (repliesBeen.get(position).getTarget_user().get(0)!=null){
                String replyGetUserName =repliesBeen.get(position).getTarget_user().get(0).getNickname();
                String replyContent = replyUserName + "回复" + replyGetUserName + "：" + replyGetContent;
                SpannableString spannableString = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, textView, replyContent);
                // A second span object is needed because setSpan, given an instance already on the
                // text, moves it instead of adding a second range.
                ForegroundColorSpan replyGetForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                // The offsets are taken from the plain string, so they match only while
                // getEmotionContent keeps every character at the same position.
                spannableString.setSpan(itemForegroundColorSpan, 0, replyUserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Example: user "Ann", target "Bo", content "ok" gives "Ann回复Bo：ok". Ann is
                // coloured 0..3, and Bo starts right after "回复" at 5, so Bo is coloured 5..7. The
                // separator is the full-width colon.
                spannableString.setSpan(replyGetForegroundColorSpan, replyUserName.length() + "回复".length(), replyUserName.length() + "回复".length() + replyGetUserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
            return textView;


        }
    }


    /**
     * Callers in this adapter pass -1 as n for a tap on the whole row.
     */
    public interface OnItemClickListener{
        void onItmeClick(ScoreBean scoreBean, int n);
    }

    // Sizes the list view so that all of its rows are shown without scrolling.
    public static void getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is built fresh through getView and measured with no size limit, so the sum is
        // made of the rows' natural heights.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            totalHeight += mView.getMeasuredHeight();
            // Logs the running total after each row, under the tags HEIGHT0, HEIGHT1 and so on.
            Log.w("HEIGHT" + i, String.valueOf(totalHeight));
        }
        // Needs layout params already on the list, as a list inflated from XML has; null params
        // would throw on the next line.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count − 1. Example: three rows of 60 px with a 2
        // px divider give 180 + 2 × 2 = 184.
        params.height = totalHeight + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
