/*
 * Shows a list of course rows in a RecyclerView, one row per NeedContentBean. onCreateViewHolder
 * inflates new_need_jx_item into a MyHolder, whose constructor has ButterKnife fill its view
 * fields. onBindViewHolder then hands the bean at that position to MyHolder.setData, which fills
 * the image, title, author, price and note icon and sets the click listeners. The adapter and
 * every holder share the context and list passed to the constructor.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.AudioPlayerActivity;
import com.cynezo.app.need.activity.NeedWebShareActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class Need2JxKcAdapter extends RecyclerView.Adapter {
    /**
     * Backing data, read by position on every bind and by getItemCount, so it must not be null.
     */
    List<NeedContentBean> jxKc;
    /**
     * Used to inflate rows, and to start activities or show the login window from row clicks.
     */
    Context context;

    public Need2JxKcAdapter(Context context, List<NeedContentBean> jxKc) {
        this.context = context;
        this.jxKc = jxKc;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView, not the inflater, adds the row to its parent.
        View view = LayoutInflater.from(context).inflate(R.layout.new_need_jx_item, parent, false);
        return new MyHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).setData(jxKc.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // size() is never negative, so this returns the full list size; an empty list gives no
        // rows.
        return jxKc.size() >= 0 ? jxKc.size() : 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.need_url)
        ImageView needUrl;
        @Bind(R.id.iv_note)
        ImageView iv_note;
        @Bind(R.id.need_title)
        TextView needTitle;
        @Bind(R.id.need_content)
        TextView needContent;
        @Bind(R.id.need_price)
        TextView needPrice;
        @Bind(R.id.need_old_price)
        TextView needOldPrice;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.tv_note)
        TextView tv_note;
        @Bind(R.id.ll_count)
        LinearLayout llCount;
        @Bind(R.id.audio_detail)
        LinearLayout audio_detail;
        @Bind(R.id.ll_note)
        LinearLayout ll_note;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every bind, including for a recycled holder, so each view is set in both
         * branches and the listeners are replaced to capture the current bean.
         */
        public void setData(final NeedContentBean bean) {


            // Uses the course thumbnail when there is one and falls back to the avatar;
            // TextUtils.isEmpty treats null and "" alike.
            if (TextUtils.isEmpty(bean.getCourse_thumb())) {
                ImageLoaderUtil.SetImaForNet(bean.getAvatar(), needUrl);
            }else{
                ImageLoaderUtil.SetImaForNet(bean.getCourse_thumb(), needUrl);
            }
            // The title prefers the course name and falls back to the course title when the name
            // is null or empty.
            String name=bean.getCourse_name();
            if (TextUtils.isEmpty(name)){
                needTitle.setText(bean.getCourse_title());
            }else{
                needTitle.setText(bean.getCourse_name());
            }
            needContent.setText(bean.getNickname());
            // Default price text, which stays for course types other than "0" to "3".
            needPrice.setText("￥" + bean.getPrice() + "");
            // Types "1" and "3" append a slash and the point count to the price. For example,
            // price 99 and point 10 give "￥99/10" followed by the suffix. Types "0" and "2" keep
            // the plain price.
            String  courseType =bean.getCourse_type();
            if(courseType.equals("0")){
                needPrice.setText("￥" + bean.getPrice() + "");
            }else if(courseType.equals("1")){
                needPrice.setText("￥" + bean.getPrice() + "" + "/" + bean.getPoint() + "积分");
            }else if(courseType.equals("2")){
                needPrice.setText("￥" + bean.getPrice() + "");
            }else if(courseType.equals("3")){
                needPrice.setText("￥" + bean.getPrice() + "" + "/" + bean.getPoint() + "积分");
            }
            // Without a note URL, the label and icon switch to the note_null look. This matches
            // the note click handler below, which ignores the tap when the URL is empty.
            if (TextUtils.isEmpty(bean.getUrl())) {
                tv_note.setTextColor(Color.parseColor("#cdcdcd"));
                iv_note.setImageResource(R.drawable.note_null);
            } else {
                tv_note.setTextColor(Color.parseColor("#9ca0b5"));
                iv_note.setImageResource(R.drawable.note);
            }
            // Each of the three handlers shows the login window for users who are not logged in.
            // Otherwise it navigates, passing the course id as extra "id".
            llCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("id", bean.getCourse_id());
                        context.startActivity(intent);
                    }
                }
            });
            audio_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        // Logs an event through ZhuGeUtil before opening the audio player.
                        ZhuGeUtil.getmInstance().addEvent("点击音频播放","页面类型","列表页");
                        Intent intent = new Intent(context, AudioPlayerActivity.class);
                        intent.putExtra("id", bean.getCourse_id());
                        context.startActivity(intent);
                    }
                }
            });
            ll_note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppContext.getInstance().isLogin()) {
                        UIHelper.showLoginWindows(context);
                    } else {
                        ZhuGeUtil.getmInstance().addEvent("查看课程笔记","页面类型","列表页");
                        // A logged-in tap on a row with no note URL does nothing beyond the logged
                        // event.
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            Intent notneintent = new Intent(context, NeedWebShareActivity.class);
                            notneintent.putExtra("url", bean.getUrl());
                            notneintent.putExtra("title", "笔记");
                            notneintent.putExtra("titlezhuge",bean.getTitle());
                            context.startActivity(notneintent);
                        }
                    }
                }
           });
        }
    }
}
