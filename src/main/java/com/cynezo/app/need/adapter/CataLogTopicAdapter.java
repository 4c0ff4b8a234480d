/*
 * Shows the courses of a topic (专题) as a catalog and moves between them from a video or audio
 * detail screen. The type field picks the mode. Null means the video screen, where row 0 also
 * shows a header with the title. Any other value means the audio screen, with the header hidden.
 * Each row compares its course id with the first entry of shopDetailBean's course info, the open
 * course, to decide its look and whether a tap navigates. context comes from the parent view and
 * is later cast to the hosting activity.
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
import com.cynezo.app.need.activity.AudioPlayerActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.CourseInfoBean;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.need.bean.TopicBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class CataLogTopicAdapter extends RecyclerView.Adapter<CataLogTopicAdapter.Holder> {
    private List<TopicBean> topicBeanList;
    private ShopDetailBean shopDetailBean;
    private Context context;
    private String title;
    private String type;
    private String topicId;//专题ID

    /**
     * The click handlers read topicId when tapped, so the value set here is what the next opened
     * detail screen receives as its "topicId" extra.
     */
    public void setTopicId(String topicId) {
        this.topicId = topicId;
        this.notifyDataSetChanged();
    }

    /**
     * Leaves type null, which selects the video-screen behaviour in onBindViewHolder.
     */
    public CataLogTopicAdapter(String title, List<TopicBean> topicBeanList, ShopDetailBean shopDetailBean) {
        this.topicBeanList = topicBeanList;
        this.title = title;
        this.shopDetailBean = shopDetailBean;
    }

    public CataLogTopicAdapter(List<TopicBean> topicBeanList, String title, String type, ShopDetailBean shopDetailBean) {
        this.topicBeanList = topicBeanList;
        this.title = title;
        this.type = type;
        this.shopDetailBean = shopDetailBean;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here for the click handlers and activity casts in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.topic_itemnew, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        if (type == null) {
            if (position == 0) {
                holder.ll.setVisibility(View.VISIBLE);
                holder.title.setText(title);
                // The secondary header text title_tv2 appears only when the course's topic_is_have
                // equals "0".
                if (shopDetailBean.getTopic_is_have().equals("0")) {
                    holder.title_tv2.setVisibility(View.VISIBLE);
                } else {
                    holder.title_tv2.setVisibility(View.GONE);
                }
            } else {
                holder.ll.setVisibility(View.GONE);
            }
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap navigates only for a released course (future "1") other than the open
                    // one. The single & evaluates both sides, so both getters run even when the
                    // first test is false.
                    if (!topicBeanList.get(position).getCourse_id().equals(shopDetailBean.getCourse_info().get(0).getCourse_id())
                            & topicBeanList.get(position).getFuture().equals("1")) {
                        // Playback is released before the new detail screen starts. The current
                        // VideoDetailActivity is then finished, so the new screen replaces it
                        // instead of stacking on top.
                        JZVideoPlayer.releaseAllVideos();
                        ZhuGeUtil.getmInstance().addEvent("点击专题目录", "进入入口", "视频详情");
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("id", topicBeanList.get(position).getCourse_id());
                        intent.putExtra("topicId", topicId);
                        context.startActivity(intent);
                        ((VideoDetailActivity) context).finish();
                    }
                }
            });
        } else {
            holder.ll.setVisibility(View.GONE);
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!topicBeanList.get(position).getCourse_id().equals(shopDetailBean.getCourse_info().get(0).getCourse_id())
                            & topicBeanList.get(position).getFuture().equals("1")) {
                        // Here the current AudioPlayerActivity is finished before the replacement
                        // is started. A VideoDetailActivity still held in its static instance
                        // field is also closed.
                        ZhuGeUtil.getmInstance().addEvent("点击专题目录", "进入入口", "音频详情");
                        ((AudioPlayerActivity) context).finish();
                        Intent intent = new Intent(context, AudioPlayerActivity.class);
                        intent.putExtra("id", topicBeanList.get(position).getCourse_id());
                        intent.putExtra("topicId", topicId);
                        context.startActivity(intent);
                        if (VideoDetailActivity.instance != null) {
                            VideoDetailActivity.instance.finish();
                        }
                    }
                }
            });
        }


        // Rows take one of three looks. A released course that is open shows "正在播放" in blue.
        // Another released course shows its lesson count as 共N节 (N lessons) in dark text and gold.
        // An unreleased course is greyed out and shows its formatted future_time followed by "更新"
        // (update).
        if (topicBeanList.get(position).getFuture().equals("1")) {
            if (shopDetailBean.getCourse_info().get(0).getCourse_id().equals(topicBeanList.get(position).getCourse_id())) {
                ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(), holder.iv);
                holder.tv1.setText(topicBeanList.get(position).getCourse_name());
                holder.tv2.setText("正在播放");
                holder.tv1.setTextColor(Color.parseColor("#0096ff"));
                holder.tv2.setTextColor(Color.parseColor("#0096ff"));
            } else {

                ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(), holder.iv);
                holder.tv1.setText(topicBeanList.get(position).getCourse_name());
                holder.tv2.setText("共" + topicBeanList.get(position).getCourse_number() + "节");
                holder.tv1.setTextColor(Color.parseColor("#333333"));
                holder.tv2.setTextColor(Color.parseColor("#d7ab70"));
            }
        } else {

            ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(), holder.iv);
            holder.tv1.setText(topicBeanList.get(position).getCourse_name());
            holder.tv2.setText(StringUtils.convertTimeXX(topicBeanList.get(position).getFuture_time()) + "  更新");
            holder.tv1.setTextColor(Color.parseColor("#cdcdcd"));
            holder.tv2.setTextColor(Color.parseColor("#cdcdcd"));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (topicBeanList == null) {
            return 0;
        }
        return topicBeanList.size();
    }

    /**
     * All views are found once in the constructor; ll is the header row and item the clickable
     * body.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv1, tv2, title, title_tv2;
        LinearLayout ll, item;

        public Holder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            iv = itemView.findViewById(R.id.iv);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            title = itemView.findViewById(R.id.title_tv);
            title_tv2 = itemView.findViewById(R.id.title_tv2);
            item = itemView.findViewById(R.id.item);
        }

    }
}
