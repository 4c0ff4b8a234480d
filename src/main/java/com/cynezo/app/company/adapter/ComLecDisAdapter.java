/*
 * Binds lecture comment beans to ListView rows showing avatar, name, emotion-rendered text,
 * relative time and a star score. getView reuses each row's ViewHolder through the view tag and
 * sets new click listeners on every bind, so a recycled row always reports its current bean. Two
 * static helpers go with it. descPastFromUTC turns a creation time into an elapsed-time label.
 * getTotalHeightofListView sets a ListView's height to the sum of its measured rows.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.company.bean.ComdiscussLecBean;
import com.cynezo.app.ui.NewsCommentActivity;
import com.cynezo.app.util.EmotionUtils;
import com.cynezo.app.util.SpanStringUtils;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.widget.MyListView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Description：讲座评论adapt
 * <p>
 */
public class ComLecDisAdapter extends BaseAdapter {
    private List<ComdiscussLecBean.AnswerCommentBean> scoreBeen;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public ComLecDisAdapter(Context context,  List<ComdiscussLecBean.AnswerCommentBean> scoreBeen,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.scoreBeen = scoreBeen;
        this.onItemClickListener=onItemClickListener;
    }
    @Override
    public int getCount() {
        return scoreBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return scoreBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(R.layout.layout_question_detail_discuss_item, null);
            viewHolder.userAvatar = (ImageView) view.findViewById(R.id.discuss_item_avatar);
            viewHolder.ratingBar = (SimpleRatingBar) view.findViewById(R.id.discuss_item_rbar);
            viewHolder.userName = (TextView) view.findViewById(R.id.discuss_item_name);
            viewHolder.discussContent = (TextView) view.findViewById(R.id.discuss_item_content);
            viewHolder.discussTime = (TextView) view.findViewById(R.id.discuss_item_time);
            viewHolder.listView = (MyListView) view.findViewById(R.id.discuss_replies);
            viewHolder.layout = (LinearLayout) view.findViewById(R.id.discuss_replies_layout);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final ComdiscussLecBean.AnswerCommentBean itemContent = scoreBeen.get(i);
        if (itemContent!=null&&itemContent.getAvatar()!=null) {
            try{
                String avatarPath = itemContent.getAvatar();
                // An avatar string containing "http" is loaded as a URL; any other value is parsed
                // as a drawable resource id. A parse failure, or any other exception while
                // starting the load, falls to the catch and shows the default avatar instead.
                if(avatarPath.contains("http")){
                    Glide.with(context).load(avatarPath).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.userAvatar);
                }else{
                    int id = Integer.parseInt(avatarPath);
                    Glide.with(context).load(id).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.userAvatar);
                }

            }catch (Exception e){
                //加载默认头像
                Glide.with(context).load(R.drawable.ease_default_avatar).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.userAvatar);
            }
        } else {
            //加载默认头像
            Glide.with(context).load(R.drawable.ease_default_avatar).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.userAvatar);
        }
        viewHolder.userName.setText(itemContent.getNickname());


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    // Row taps report -1 in place of a position, so the listener has only the bean
                    // to work with.
                    onItemClickListener.onItmeClick(itemContent,-1);
                }
            }
        });
        SpannableString spannableString=SpanStringUtils.getEmotionContent(EmotionUtils.EMOTION_CLASSIC_TYPE,context,viewHolder.discussContent,itemContent.getContent());
        viewHolder.discussContent.setText(spannableString);
        // create_at and score must be non-null numeric strings, because Long.parseLong and
        // Float.parseFloat throw on anything else.
        viewHolder.discussTime.setText(descPastFromUTC(Long.parseLong(itemContent.getCreate_at())));
        viewHolder.ratingBar.setRating(Float.parseFloat(itemContent.getScore()));

        viewHolder.userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A groupid of "2" opens one detail screen and any other value opens the other.
                // userid must parse as an int or the tap throws.
                if(itemContent.getGroupid().equals("2")) {
                    UIHelper.showCommont(context, Integer.parseInt(itemContent.getUserid()));
                }else {
                    UIHelper.showExpertDetail(context, Integer.parseInt(itemContent.getUserid()));
                }
            }
        });
        return view;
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
     *将时间戳转化为中文描述
     * @param createAt
     */
    public static String descPastFromUTC(long createAt){
        // Buckets the elapsed seconds from NewsCommentActivity.secsPastFromUTC by integer division
        // and returns at the first unit under its limit. For example, 90000 seconds is 1500
        // minutes or 25 hours, so the result is 1 day. Days go up to 30 before months start, and
        // months use 30-day steps, so 45 days gives 1 month.
        int numSecs= NewsCommentActivity.secsPastFromUTC(createAt);
        String desc=null;

        //小于1分钟前
        int numMins=numSecs/60;
        if(numMins<=0){
            desc="刚刚";
            return desc;
        }

        //大于等于1分钟前，小于60分钟前
        if(numMins<60){
            desc=Integer.toString(numMins)+"分钟前";
            return desc;
        }

        //大于等于60分钟前,小于24小时前
        int numHours=numMins/60;
        if(numHours<24){
            desc=Integer.toString(numHours)+"小时前";
            return desc;
        }

        //大于等于24小时，小于等于30天
        int numDays=numHours/24;
        if(numDays<31){
            desc=Integer.toString(numDays)+"天前";
            return desc;
        }

        //大于31天，小于12个月
        int numMonths=numDays/30;
        if(numMonths<12){
            desc=Integer.toString(numMonths)+"月前";
            return desc;
        }

        // Years are counted as 360 days to match the 30-day months, so 400 days gives 1 year.
        int numYears=numDays/360;
        desc=Integer.toString(numYears)+"年前";
        return desc;
    }
    /**
     * listView高度dynamic
     *
     * @param listView
     */
    public static void getTotalHeightofListView(ListView listView) { // 计算ListView高度
        // Each row is built new with getView(i, null, ...) and measured with no size limit, so the
        // sum is every row's natural height.
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            totalHeight += mView.getMeasuredHeight();
            // Logs the running total after each row under a tag ending in the row index.
            Log.w("HEIGHT" + i, String.valueOf(totalHeight));
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers appear only between rows, so count - 1 of them are added: 3 rows of 100 with a
        // 2 pixel divider give 304. The list must already have layout params, because their height
        // field is written directly.
        params.height = totalHeight
                + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Receives the tapped comment's bean; getView always passes -1 as the position.
     */
    public interface OnItemClickListener{
        void onItmeClick(ComdiscussLecBean.AnswerCommentBean careBean,int position);
    }
}
