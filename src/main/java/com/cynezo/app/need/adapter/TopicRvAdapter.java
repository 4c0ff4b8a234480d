/*
 * Lists the TopicBean entries of a topic and marks the one whose course_id matches the first
 * course_info entry of shopDetailBean as now playing. Rows whose getFuture() is "1" show their
 * course count in normal colours; all other rows are greyed out and show a formatted future_time.
 * Tapping a row that is neither the current course nor a future row other than "1" releases all
 * videos, records an event with ZhuGeUtil, and opens VideoDetailActivity for that course. It then
 * finishes the host context, which must therefore be a VideoDetailActivity.
 */
package com.cynezo.app.need.adapter;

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
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.TopicBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class TopicRvAdapter extends RecyclerView.Adapter<TopicRvAdapter.Holder> {
    private List<TopicBean> topicBeanList;
    private Context context;
    private String typId;
    private ShopDetailBean shopDetailBean;

    /**
     * Replaces the list, topic id and detail bean together, then redraws every row.
     */
    public void setTopicBeanList(ShopDetailBean shopDetailBean,List<TopicBean> topicBeanList,String typId) {
        this.topicBeanList = topicBeanList;
        this.typId = typId;
        this.shopDetailBean = shopDetailBean;
        notifyDataSetChanged();
    }

    /**
     * The context is still filled in by onCreateViewHolder. The list stays null, and the count 0,
     * until setTopicBeanList is called.
     */
    public TopicRvAdapter(){

    }

    public TopicRvAdapter(Context context, List<TopicBean> topicBeanList, String typId,ShopDetailBean shopDetailBean) {
        this.context = context;
        this.topicBeanList = topicBeanList;
        this.typId = typId;
        this.shopDetailBean = shopDetailBean;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Overwrites any context passed to the constructor with the parent's context. The click
        // handler uses this one to start the activity and to finish the host.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topic_item, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder,final int position) {

        // Only the first row shows the ll block.
        if (position == 0){
            holder.ll.setVisibility(View.VISIBLE);
        } else {
            holder.ll.setVisibility(View.GONE);
        }

        ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(),holder.iv);

        if (topicBeanList.get(position).getFuture().equals("1")){
            // The current course is always read from index 0 of getCourse_info(), so that list
            // must not be empty when a row with future "1" is bound.
            if (shopDetailBean.getCourse_info().get(0).getCourse_id().equals(topicBeanList.get(position).getCourse_id())){
                ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(),holder.iv);
                holder.tv1.setText(topicBeanList.get(position).getCourse_name());
                // The playing row gets one colour for both texts, which separates it from the
                // other playable rows.
                holder.tv2.setText("正在播放");

                holder.tv1.setTextColor(Color.parseColor("#0096ff"));
                holder.tv2.setTextColor(Color.parseColor("#0096ff"));
            } else {
                ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(),holder.iv);
                holder.tv1.setText(topicBeanList.get(position).getCourse_name());
                // Playable rows that are not current show the course count inside the surrounding
                // label.
                holder.tv2.setText("共" + topicBeanList.get(position).getCourse_number() + "节");

                holder.tv1.setTextColor(Color.parseColor("#333333"));
                holder.tv2.setTextColor(Color.parseColor("#d7ab70"));
            }
        } else {
            // Any future value other than "1" lands here, with the time formatted by convertTimeXX
            // and a suffix added.
            ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(),holder.iv);
            holder.tv1.setText(topicBeanList.get(position).getCourse_name());
            holder.tv2.setText(StringUtils.convertTimeXX(topicBeanList.get(position).getFuture_time()) + "  更新");

            holder.tv1.setTextColor(Color.parseColor("#cdcdcd"));
            holder.tv2.setTextColor(Color.parseColor("#cdcdcd"));
        }


        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing on the course that is already playing, or on a row whose
                // future is not "1".
                if (!topicBeanList.get(position).getCourse_id().equals(shopDetailBean.getCourse_info().get(0).getCourse_id())) {
                    if (topicBeanList.get(position).getFuture().equals("1")){
                        // All players are released before the new detail screen starts.
                        JZVideoPlayer.releaseAllVideos();
                        ZhuGeUtil.getmInstance().addEvent("点击专题目录", "进入入口","视频详情");
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("id", topicBeanList.get(position).getCourse_id());
                        intent.putExtra("topicId", typId);
                        // The new screen is started, and then the host context, cast to
                        // VideoDetailActivity, is finished so the new one replaces it. Any other
                        // host type throws ClassCastException.
                        context.startActivity(intent);
                        ((VideoDetailActivity) context).finish();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Null is treated as an empty list.
        if (topicBeanList == null) return 0;
        return topicBeanList.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        LinearLayout item, ll;
        ImageView iv;
        TextView tv1;
        TextView tv2;

        public Holder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            ll = itemView.findViewById(R.id.ll);
            iv = itemView.findViewById(R.id.iv);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);

        }
    }
}
