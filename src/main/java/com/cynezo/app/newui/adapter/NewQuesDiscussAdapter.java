/*
 * Shows the discussion entries of a question in a ListView. Each row has an avatar, name, rating,
 * content with emotion images and a relative time, and, after setShowReplies(true), a nested list
 * of replies. The inner RepliesAdapter builds each reply as one TextView with the names colored.
 * getTotalHeightofListView then fixes the nested list's height to the sum of its rows. Taps on an
 * entry, a reply or an avatar go to the OnItemClickListener or to UIHelper screens.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.cynezo.app.newui.bean.DiscussListBean;
import com.cynezo.app.ui.NewsCommentActivity;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.MyListView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NewQuesDiscussAdapter extends BaseAdapter {

    private Context context;
    private List<DiscussListBean> scoreBeen;
    private OnItemClickListener onItemClickListener;
    /**
     * Read in getView, so it has to be set before rows are bound; when false, the reply list is
     * neither filled nor resized.
     */
    private boolean isShowReplies;
    public interface OnItemClickListener {
        void onItmeClick(DiscussListBean deliverBean, int position);
    }

    public NewQuesDiscussAdapter(Context context, List<DiscussListBean> scoreBeen, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.scoreBeen = scoreBeen;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return scoreBeen == null ? 0 : scoreBeen.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes scoreBeen is not null.
        return scoreBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setShowReplies(boolean showReplies) {
        isShowReplies = showReplies;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final DiscussListBean bean = scoreBeen.get(position);
        ViewHolder holder;
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Views are looked up once per inflated row and kept in the holder stored as the row's
        // tag; reused rows take them back from that tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.layout_question_detail_discuss_item, null);
            holder.userAvatar = (ImageView) view.findViewById(R.id.discuss_item_avatar);
            holder.ratingBar = (SimpleRatingBar) view.findViewById(R.id.discuss_item_rbar);
            holder.userName = (TextView) view.findViewById(R.id.discuss_item_name);
            holder.discussContent = (TextView) view.findViewById(R.id.discuss_item_content);
            holder.discussTime = (TextView) view.findViewById(R.id.discuss_item_time);

            holder.listView = (MyListView) view.findViewById(R.id.discuss_replies);
            holder.layout = (LinearLayout) view.findViewById(R.id.discuss_replies_layout);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // An avatar containing "http" is loaded as a URL; otherwise it is parsed as an int and
        // loaded as a drawable resource id. Any exception, including a null or non-numeric avatar,
        // falls back to the default avatar. The default is also used when bean or its user is
        // null. All paths crop the image to a circle.
        if (bean != null && bean.getUser() != null) {
            try {
                String icon = bean.getUser().getAvatar();
                if (icon.contains("http")) {
                    Glide.with(context).load(icon).bitmapTransform(new CropCircleTransformation(context)).into(holder.userAvatar);
                } else {
                    int id = Integer.parseInt(icon);
                    Glide.with(context).load(id).bitmapTransform(new CropCircleTransformation(context)).into(holder.userAvatar);
                }
            }catch (Exception e){
                Glide.with(context).load(R.drawable.ease_default_avatar).bitmapTransform(new CropCircleTransformation(context)).into(holder.userAvatar);
            }

        }else{
            Glide.with(context).load(R.drawable.ease_default_avatar).bitmapTransform(new CropCircleTransformation(context)).into(holder.userAvatar);
        }
        // An entry without a user shows an empty name.
        holder.userName.setText(bean.getUser() != null ? bean.getUser().getNickname() : "");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // -1 marks a tap on the entry itself, as opposed to the reply index passed by
                    // the nested list below.
                    onItemClickListener.onItmeClick(bean, -1);
                }

            }
        });
        SpannableString spanContent = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, holder.discussContent, bean.getContent());
        holder.discussContent.setText(spanContent);
        // create_at is read as seconds for descPastFromUTC; for example, a value 7200 seconds in
        // the past shows as 2小时前.
        holder.discussTime.setText(descPastFromUTC(Long.parseLong(bean.getCreate_at())));
        holder.ratingBar.setRating(Float.parseFloat(bean.getScore()));
        holder.userAvatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Group id "2" opens UIHelper.showCommont, and any other value opens
                // showExpertDetail; both receive the entry's userid parsed as an int.
                if (bean.getUser().getGroupid().equals("2")) {
                    UIHelper.showCommont(context, Integer.parseInt(bean.getUserid()));
                } else {
                    UIHelper.showExpertDetail(context, Integer.parseInt(bean.getUserid()));
                }
            }
        });
        // A new RepliesAdapter is set on every bind, so a reused row shows this entry's replies
        // and not those of the entry it showed before.
        if (isShowReplies) {
            List<DiscussListBean.RepliesBean> repliesBeen = bean.getReplies();
            if (repliesBeen != null && repliesBeen.size() > 0) {
                RepliesAdapter adapter = new RepliesAdapter(repliesBeen);
                holder.listView.setAdapter(adapter);
                holder.listView.setVisibility(View.VISIBLE);
                holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onItemClickListener != null) {
                            // Here position is the reply's index in the nested list, passed
                            // together with the parent entry.
                            onItemClickListener.onItmeClick(bean, position);
                        }
                    }
                });
            } else {
                holder.listView.setVisibility(View.GONE);
            }
            // Runs after the adapter is set so that the height covers this entry's replies.
            getTotalHeightofListView(holder.listView);
        }
        return view;
    }

    /**
     * Turns the seconds since utc into a short relative label by whole-unit division: minutes
     * first, then hours, days, 30-day months and 360-day years. For example, 40 days is 31 or
     * more, so months is 40 / 30 = 1 and the label is 1月前. 400 days gives months 13, so years is
     * 400 / 360 = 1. Anything under one minute, including negative values, gives 刚刚.
     */
    public static String descPastFromUTC(long utc) {
        long secsPast = NewsCommentActivity.secsPastFromUTC(utc);
        int hours;
        int minutes = (int) secsPast / 60;
        if (minutes <= 0)
            return "刚刚";
        if (minutes < 60)
            return Integer.toString(minutes) + "分钟前";
        hours = minutes / 60;
        if (hours < 24)
            return Integer.toString(hours) + "小时前";
        int days = hours / 24;
        if (days < 31)
            return Integer.toString(days) + "天前";
        int months = days / 30;
        if (months < 12)
            return Integer.toString(months) + "月前";
        int years = days / 360;
        return Integer.toString(years) + "年前";
    }

    private class ViewHolder {
        ImageView userAvatar;
        SimpleRatingBar ratingBar;
        TextView userName;
        TextView discussContent;
        TextView discussTime;
        MyListView listView;
        LinearLayout layout;
    }

    /**
     * Inner, so it can build views with the outer adapter's context; getView ignores convertView
     * and returns a new TextView every time.
     */
    class RepliesAdapter extends BaseAdapter {

        private List<DiscussListBean.RepliesBean> repliesBeen;

        public RepliesAdapter(List<DiscussListBean.RepliesBean> repliesBeen) {
            this.repliesBeen = repliesBeen;
        }

        @Override
        public int getCount() {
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
            TextView textView = new TextView(context);
            textView.setPadding(20, 20, 20, 20);
            textView.setTextColor(Color.parseColor("#000000"));
            String main = repliesBeen.get(position).getUser().getNickname();
            String sub = repliesBeen.get(position).getContent();

            ForegroundColorSpan colorName = new ForegroundColorSpan(Color.parseColor("#0096ff"));

            // An empty target_user list gives "name：content" with only the author's name colored.
            // Otherwise the first target is used and both names are colored. If that first target
            // is null, the TextView is returned with no text.
            if (repliesBeen.get(position).getTarget_user().size() < 1) {
                //没有回复对象
                StringBuffer sb = new StringBuffer();
                sb.append(main).append("：").append(sub);

                SpannableString spanContent = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, textView, sb.toString());
                if (!StringUtils.isEmpty(main)) {
                    //从0到main.length() 加了颜色
                    spanContent.setSpan(colorName, 0, main.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                textView.setText(spanContent);
            } else {
                if (repliesBeen.get(position).getTarget_user().get(0) != null) {
                    String name = repliesBeen.get(position).getTarget_user().get(0).getNickname();
                    StringBuffer sb = new StringBuffer();
                    sb.append(main).append("回复").append(name).append("：").append(sub);

                    SpannableString spanContent = SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE, context, textView, sb.toString());

                    // A second span object is needed because setting colorName again would move
                    // its single range instead of adding another one.
                    ForegroundColorSpan nameColor = new ForegroundColorSpan(Color.parseColor("#0096ff"));
                    spanContent.setSpan(colorName, 0, main.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The target's name starts right after main and "回复". E.g. "A回复B：hi" gives
                    // start 3 and end 4.
                    int start = (main + "回复").length();
                    int end = start + name.length();
                    spanContent.setSpan(nameColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spanContent);
                }


            }
            return textView;
        }
    }

    /**
     * Measures each row at unspecified size, adds the heights plus one divider between each pair
     * of rows, and writes the total into the list's layout params. For example, three rows of 40
     * px with a 2 px divider give 120 + 2 × 2 = 124 px. Returns without changes when no adapter is
     * set.
     */
    public static void getTotalHeightofListView(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            mView.measure(

                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),

                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += mView.getMeasuredHeight();
            // Logs the running total after each row, tagged with the row's index.
            Log.w("HEIGHT" + i, String.valueOf(totalHeight));
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }


}
