/*
 * Lists the courses of a topic as RecyclerView rows with a thumbnail and a name. The row whose
 * course id matches the first course_info entry of shopDetailBean is marked as playing in blue. A
 * null type selects audio mode: the first row shows a header title, and a tap replaces the current
 * NewKetangAudioPlayerActivity with a new one for the chosen course. It also finishes the static
 * NewKetangpastActivity instance. A non-null type selects video mode: a tap releases all videos
 * and restarts NewKetangpastActivity with the chosen course. The click handlers use the context
 * captured in onCreateViewHolder.
 */
package com.cynezo.app.classroom.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.JZVideoPlayer.JZVideoPlayer;
import com.cynezo.app.R;
import com.cynezo.app.classroom.NewKetangAudioPlayerActivity;
import com.cynezo.app.classroom.NewKetangpastActivity;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class NewCataLogTopicAdapter extends RecyclerView.Adapter<NewCataLogTopicAdapter.Holder> {

    /**
     * May be null, in which case getItemCount returns 0 and rows get no content.
     */
    private List<ShopDetailBean.TopicInfoBean.CourseListBean> topicBeanList;
    private Context context;
    /**
     * Null selects audio-player behaviour, and any non-null value selects the video-page
     * behaviour.
     */
    private String type;
    private String title;
    private String class_id;
    private ShopDetailBean shopDetailBean;

    public NewCataLogTopicAdapter(String class_id, String title, List<ShopDetailBean.TopicInfoBean.CourseListBean> topicBeanList, ShopDetailBean shopDetailBean) {
        this.topicBeanList = topicBeanList;
        this.shopDetailBean=shopDetailBean;
        this.title = title;
        this.class_id = class_id;
        notifyDataSetChanged();
    }

    /**
     * Leaves title unset, since title is read only when type is null.
     */
    public NewCataLogTopicAdapter(String class_id, String title, List<ShopDetailBean.TopicInfoBean.CourseListBean> topicBeanList, String type, ShopDetailBean shopDetailBean) {
        this.topicBeanList = topicBeanList;
        this.type = type;
        this.shopDetailBean=shopDetailBean;
        this.class_id = class_id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the RecyclerView's parent, so it is the hosting activity; the casts in the
        // click handlers depend on which activity that is.
        context = parent.getContext();
        View v;
        v = LayoutInflater.from(context).inflate(R.layout.topic_itemnew_new, parent, false);
        Holder holder = new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        if (type == null) {
            // The header is shown only above the first row. Other rows set it to GONE explicitly,
            // because a recycled view may still show it.
            if (position == 0) {
                holder.ll.setVisibility(View.VISIBLE);
                holder.title.setText(title);
            } else {
                holder.ll.setVisibility(View.GONE);
            }
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (topicBeanList != null) {
                        //替换
                        ZhuGeUtil.getmInstance().addEvent("点击专题目录", "进入入口", "音频详情");
                        ((NewKetangAudioPlayerActivity)context ).finish();
                        Intent intent = new Intent(context, NewKetangAudioPlayerActivity.class);
                        intent.putExtra("id", topicBeanList.get(position).getCourse_id());
                        intent.putExtra("class_id", class_id);
                        context.startActivity(intent);
                        // Also closes any open video page found through its static instance field.
                        if (NewKetangpastActivity.instance != null)
                            NewKetangpastActivity.instance.finish();
                    }
                }
            });
        } else {
            holder.ll.setVisibility(View.GONE);
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops any playing video before leaving the current page.
                    JZVideoPlayer.releaseAllVideos();
                    if (topicBeanList != null) {
                        //播放的不一样，新建一个ketang的页面
                        Intent intent = new Intent(context, NewKetangpastActivity.class);
                        intent.putExtra("id", topicBeanList.get(position).getCourse_id());
                        intent.putExtra("class_id", class_id);
                        context.startActivity(intent);
                        ((NewKetangpastActivity)context).finish();
                    }
                }
            });
        }
        if (topicBeanList != null) {
            // shopDetailBean must be non-null with a non-empty course_info list, or binding
            // throws.
            List<CourseInfoBean> course_info = shopDetailBean.getCourse_info();
            // Example: course_info[0] id "12" and a row id "12" give a blue name with the playing
            // label; any other id gives a dark grey name and an empty label.
            if (course_info.get(0).getCourse_id().equals(topicBeanList.get(position).getCourse_id())) {
                ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(), holder.iv);
                holder.tv1.setText(topicBeanList.get(position).getCourse_name());
                holder.tv2.setText("正在播放");
                holder.tv1.setTextColor(Color.parseColor("#0096ff"));
                holder.tv2.setTextColor(Color.parseColor("#0096ff"));
            } else {
                ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(), holder.iv);
                holder.tv1.setText(topicBeanList.get(position).getCourse_name());
                holder.tv2.setText("");
                // Both branches set the text and both colours, so a recycled row never keeps an
                // earlier highlight.
                holder.tv1.setTextColor(Color.parseColor("#333333"));
                holder.tv2.setTextColor(Color.parseColor("#d7ab70"));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (topicBeanList == null)
            return 0;
        return topicBeanList.size();
    }

    /**
     * Looks up its views once in the constructor, and onBindViewHolder reuses them.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv1;
        TextView tv2;
        TextView title;
        LinearLayout item;
        LinearLayout ll;

        public Holder(View itemView) {
            super(itemView);
            ll = (LinearLayout) itemView.findViewById(R.id.ll);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            tv2 = (TextView) itemView.findViewById(R.id.tv2);
            title = (TextView) itemView.findViewById(R.id.title_tv);
            item = (LinearLayout) itemView.findViewById(R.id.item);
        }
    }
}
