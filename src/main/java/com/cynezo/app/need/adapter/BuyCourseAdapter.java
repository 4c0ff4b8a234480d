/*
 * Shows a list of purchased courses in a RecyclerView, one item_buy_course row per BuyCourseBean.
 * onCreateViewHolder inflates the row into a MyHolder, whose constructor binds its views.
 * onBindViewHolder then hands the whole list plus the position to MyHolder.setData, which fills
 * the row and installs its click handlers. Tapping the row body opens VideoDetailActivity for that
 * course, while the comment button forwards the course id and name to the OnItemClickListener
 * given to the constructor.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.BuyCourseBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyCourseAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BuyCourseBean> bean = new ArrayList<>();
    private OnItemClickListener listener;

    public BuyCourseAdapter(Context mContext, List<BuyCourseBean> bean, OnItemClickListener listener) {
        this.context = mContext;
        // The list is held by reference, so changes the caller makes to it appear once the adapter
        // is notified.
        this.bean = bean;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_buy_course, parent, false);

        return new BuyCourseAdapter.MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).setData(bean, position);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list on either branch.
        if (bean.size() != 0)
            return bean.size();
        else
            return 0;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.integral)
        TextView integral;
        @Bind(R.id.horizontal_layout)
        LinearLayout horizontalLayout;
        @Bind(R.id.horizontal_end)
        LinearLayout horizontalEnd;
        @Bind(R.id.discuss_write)
        Button discussWrite;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The divider horizontalEnd shows on every row but the last: with three items, positions 0
         * and 1 show it and position 2 hides it. The comment button appears only when is_comment
         * equals "0".
         */
        public void setData(final List<BuyCourseBean> bean, final int position) {
            if (bean != null) {

                if (bean.size() - 1 != position) {
                    horizontalEnd.setVisibility(View.VISIBLE);
                } else {
                    horizontalEnd.setVisibility(View.GONE);
                }
                if (bean.get(position).getIs_comment().equals("0")) {
                    discussWrite.setVisibility(View.VISIBLE);
                } else {
                    discussWrite.setVisibility(View.GONE);
                }

                title.setText(bean.get(position).getCourse_name());
                name.setText(bean.get(position).getNickname());
                ImageLoaderUtil.SetImaForNet(bean.get(position).getCourse_thumb(), img);
                integral.setText("购买时间：" + StringUtils.catlogTime(bean.get(position).getBuy_date()));
                // With a point value the price line reads like ￥99/50积分; with an empty one it is
                // just ￥99.
                if (!StringUtils.isEmpty(bean.get(position).getPoint())) {
                    time.setText("￥" + bean.get(position).getPrice() + "/" + bean.get(position).getPoint() + "积分");
                } else {
                    time.setText("￥" + bean.get(position).getPrice());
                }
            }
            // The listeners capture bean and position as passed at bind time and are replaced on
            // each rebind, so a recycled row acts on the item it currently shows.
            horizontalLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("id", bean.get(position).getCourse_id());
                    context.startActivity(intent);
                }
            });
            discussWrite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEvaluateClick(bean.get(position).getCourse_id(), bean.get(position).getCourse_name());
                    }
                }
            });
        }
    }

    /**
     * onEvaluateClick receives the course id and name when a row's comment button is tapped; the
     * adapter skips the call when no listener was given.
     */
    public interface OnItemClickListener {
        void onItemClick(List<BuyCourseBean> bean, int position);

        void onEvaluateClick(String id, String name);
    }
}
