/*
 * Paged list of application records, each showing a title, a review time and a coloured status
 * label. The rows and paging come from BaseLoadMoreRecyclerAdapter: this class only inflates rows
 * and passes getItem(position) to the holder. The holder binds its views with ButterKnife, keeps
 * the bound bean, and hands that bean to OnItemClickListener when the row's inner layout is
 * tapped.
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

public class ServiceApplyAdapter
        extends BaseLoadMoreRecyclerAdapter<ApplyListBean, ServiceApplyAdapter.MyHolder> {

    /**
     * Used to get the LayoutInflater for each new row.
     */
    Context context;
    private OnItemClickListener listener;

    public ServiceApplyAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching it, so the row's layout parameters come
        // from the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.apply_item, parent, false);
        return new MyHolder(view, listener);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        // Items come from the base class's getItem, which looks them up by position.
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
        ApplyListBean bean;
        /**
         * Stored when bound but not passed on; clicks report only the bean.
         */
        int position;
        private OnItemClickListener listener;

        public MyHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            // Clicks are handled on the inner layout, not on the whole card.
            applyLl.setOnClickListener(this);
        }

        public void setData(ApplyListBean item, int position) {
            this.bean = item;
            this.position = position;
            applyTvName.setText(item.getTitle());
            // Prefixes the formatted update time with a "review time" label.
            applyTvTime.setText("审核时间  " + StringUtils.convertTimeStyle(item.getUpdate_time()));
            // Status codes: "0" gives grey "pending review", "1" gives blue "approved" and "2"
            // gives pink "not approved"; any other value leaves the text and colour the view
            // already shows.
            switch (item.getStaticX()) {
                case "0":
                    applyTvMoney.setText("待审核");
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
                default:
                    break;
            }

        }

        @Override
        public void onClick(View v) {
            // Only the inner layout is registered, and the callback is skipped when no listener
            // was supplied.
            if (v.getId() == R.id.apply_ll) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        }
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(ApplyListBean bean);
    }
}
