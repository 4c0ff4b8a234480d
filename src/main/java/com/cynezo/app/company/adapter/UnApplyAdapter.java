/*
 * Lists applications. Each row shows a title, the time it was applied and a colored review status.
 * ButterKnife fills the row views through the @Bind fields. setData loads them from an
 * ApplyListBean, and a tap on the row sends the bound bean to the listener given to the
 * constructor.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.ApplyListBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.StringUtils;

public class UnApplyAdapter extends BaseLoadMoreRecyclerAdapter<ApplyListBean, UnApplyAdapter.MyHolder> {

    Context context;
    private OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(ApplyListBean bean);
    }

    public UnApplyAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it lets the row's layout attributes
        // apply, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.apply_item, parent, false);
        UnApplyAdapter.MyHolder holder = new UnApplyAdapter.MyHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        holder.setData(getItem(position), position);
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.apply_tv_name)
        TextView applyTvName;
        @Bind(R.id.apply_tv_money)
        TextView applyTvMoney;
        @Bind(R.id.apply_tv_time)
        TextView applyTvTime;
        @Bind(R.id.apply_ll)
        LinearLayout applyLl;
        @Bind(R.id.card_view)
        CardView cardView;
        private OnItemClickListener listener;

        public MyHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            // Binding must come first, because applyLl stays null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            applyLl.setOnClickListener(this);
        }

        ApplyListBean bean;
        int position;

        public void setData(ApplyListBean bean, int position) {
            this.bean = bean;
            this.position = position;
            applyTvName.setText(bean.getTitle());
            // The label "申请时间" means "application time" and is followed by the formatted update
            // time.
            applyTvTime.setText("申请时间  "+StringUtils.convertTimeStyle(bean.getUpdate_time()));

            // Status "0" shows "under review" in grey, "1" shows "approved" in blue and "2" shows
            // "rejected" in pink. Any other value keeps the text and color the recycled row last
            // had, and a null status throws.
            switch (bean.getStaticX()){
                case "0":
                    applyTvMoney.setText("审核中");
                    applyTvMoney.setTextColor(Color.parseColor("#8c8c8c"));
                    break;
                case "1":
                    applyTvMoney.setText("已通过");
                    applyTvMoney.setTextColor(Color.parseColor("#0096ff"));
                    break;
                case "2":
                    applyTvMoney.setText("未通过");
                    applyTvMoney.setTextColor(Color.parseColor("#fc7896"));
                    break;
            }

        }

        @Override
        public void onClick(View v) {
            // Only taps on the apply_ll area are handled. They report the bound bean if a listener
            // was given.
            switch (v.getId()) {
                case R.id.apply_ll:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;

            }
        }

    }

}
