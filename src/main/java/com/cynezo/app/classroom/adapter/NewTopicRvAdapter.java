/*
 * Shows the course list of a topic as RecyclerView rows, each with a thumbnail and a title. The
 * row whose course id equals the first entry of the detail bean's course_info is marked with a
 * status label and a blue title. Tapping a row stops every JZVideoPlayer and logs analytics
 * events. It then opens NewKetangpastActivity for the tapped course, passing the topic and class
 * ids, and finishes the hosting activity, so the new detail screen replaces the current one.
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
import com.cynezo.app.classroom.NewKetangpastActivity;
import com.cynezo.app.need.bean.ShopDetailBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class NewTopicRvAdapter extends RecyclerView.Adapter<NewTopicRvAdapter.Holder> {

    /**
     * Replaced by the parent's context in onCreateViewHolder; the click handler uses it both to
     * start the next screen and, cast to NewKetangpastActivity, to finish the current one.
     */
    private Context context;

    /**
     * May be null, in which case getItemCount reports 0 rows and onBindViewHolder is never
     * reached.
     */
    private List<ShopDetailBean.TopicInfoBean.CourseListBean> topicBeanList;
    private String typId;
    private ShopDetailBean shopDetailBean;
    /**
     * Set only by the constructor and kept across setTopicBeanList calls; it is forwarded
     * unchanged as the "class_id" extra.
     */
    private String class_id;

    /**
     * Replaces the list, topic id and detail bean together, then rebinds every row so the
     * highlight is recomputed against the new detail bean.
     */
    public void setTopicBeanList(ShopDetailBean shopDetailBean,List<ShopDetailBean.TopicInfoBean.CourseListBean> topicBeanList, String typId) {
        this.topicBeanList = topicBeanList;
        this.typId = typId;
        this.shopDetailBean = shopDetailBean;
        notifyDataSetChanged();
    }

    public NewTopicRvAdapter(String class_id, Context context, List<ShopDetailBean.TopicInfoBean.CourseListBean> topicBeanList, String typId, ShopDetailBean shopDetailBean) {
        this.context = context;

        this.topicBeanList = topicBeanList;
        this.typId = typId;
        this.shopDetailBean = shopDetailBean;
        this.class_id = class_id;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwrites the constructor's context with the RecyclerView's own context before any
        // click listener can read it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        // The ll header section belongs only to the first row; hiding it elsewhere also clears it
        // from recycled holders that last showed position 0.
        if (position == 0) {
            holder.ll.setVisibility(View.VISIBLE);
        } else {
            holder.ll.setVisibility(View.GONE);
        }
        ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(), holder.iv);
        // Expects course_info to hold at least one entry with a non-null id. Example: if
        // course_info[0] has id "12", only the row whose course id is "12" gets the label and
        // highlight.
        if (shopDetailBean.getCourse_info().get(0).getCourse_id().equals(topicBeanList.get(position).getCourse_id())) {
            ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(), holder.iv);
            holder.tv1.setText(topicBeanList.get(position).getCourse_name());
            holder.tv2.setText("正在播放");
            holder.tv1.setTextColor(Color.parseColor("#0096ff"));
            holder.tv2.setTextColor(Color.parseColor("#0096ff"));
        } else {
            // Text and both colours are reset explicitly because holders are reused; without this,
            // a recycled row could keep the playing label and blue title.
            ImageLoaderUtil.SetImaForNetCrilTen(topicBeanList.get(position).getCourse_thumb(), holder.iv);
            holder.tv1.setText(topicBeanList.get(position).getCourse_name());
            holder.tv2.setText("");
            holder.tv1.setTextColor(Color.parseColor("#333333"));
            holder.tv2.setTextColor(Color.parseColor("#d7ab70"));
        }
        // The listener captures the position at bind time, so it reads from the list as it stood
        // when the row was bound.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stops all JZVideoPlayer instances before the next detail screen starts.
                JZVideoPlayer.releaseAllVideos();

                ZhuGeUtil.getmInstance().addEvent("点击专题目录", "进入入口", "视频详情");

                Intent intent = new Intent(context, NewKetangpastActivity.class);
                // The next screen receives the tapped course id, the adapter's topic id under
                // "topicId", and the class id.
                intent.putExtra("id", topicBeanList.get(position).getCourse_id());
                intent.putExtra("topicId", typId);
                intent.putExtra("class_id", class_id);
                ZhuGeUtil.getmInstance().addEvent("查看课程详情", "课程名称", topicBeanList.get(position).getCourse_name());
                ZhuGeUtil.getmInstance().addEvent("查看课程详情", "学习入口", "课程详情页");
                ZhuGeUtil.getmInstance().addEvent("查看课程详情","课程状态","往期");
                ZhuGeUtil.getmInstance().addEvent("查看课程详情","课程类型","必修");
                // Starting first and then finishing leaves the new detail screen in place of the
                // current one rather than stacked on top of it.
                context.startActivity(intent);
                ((NewKetangpastActivity) context).finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        if (topicBeanList == null) {
            return 0;
        }
        return topicBeanList.size();
    }


    /**
     * Looks up the row's views once per inflated layout so binding does not repeat findViewById.
     */
    class Holder extends RecyclerView.ViewHolder {
        LinearLayout item;
        LinearLayout ll;
        ImageView iv;
        TextView tv1;
        TextView tv2;

        public Holder(View view) {
            super(view);
            item = (LinearLayout) view.findViewById(R.id.item);
            ll = (LinearLayout) view.findViewById(R.id.ll);
            iv = (ImageView) view.findViewById(R.id.iv);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);
        }
    }

}
