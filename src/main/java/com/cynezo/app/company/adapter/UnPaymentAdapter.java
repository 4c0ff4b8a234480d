/*
 * Shows CompanyBillBean items as bill rows in a load-more RecyclerView list and reports a tap on a
 * row to a listener. onCreateItemViewHolder inflates bill_item and wraps it in a MyHolder, whose
 * inner ViewHolder has its fields bound by ButterKnife. onBindItemViewHolder passes the item at
 * that position to MyHolder.setData, which fills in the name, description, price and date range
 * and registers the holder as the row's click handler. Both listeners are given once in the
 * constructor and copied into each new holder.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyBillBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.StringUtils;

public class UnPaymentAdapter extends BaseLoadMoreRecyclerAdapter<CompanyBillBean, UnPaymentAdapter.MyHolder> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    Context context;
    private OnItemClickListener listener;
    private OnItemLongClickListener mLongClickListener;

    //点击
    public interface OnItemClickListener {
        void onItemClick(CompanyBillBean companyBillBean);
    }

    //长按
    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public UnPaymentAdapter(Context context, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        this.context = context;
        this.listener = listener;
        this.mLongClickListener = mLongClickListener;
    }

    @Override
    public MyHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bill_item, parent, false);
        return new MyHolder(view, listener, mLongClickListener);
    }

    @Override
    public void onBindItemViewHolder(MyHolder holder, int position) {
        // getItem comes from the base adapter, and the position is stored in the holder along with
        // the bean.
        holder.setData(getItem(position),position);
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ViewHolder viewHolder;
        CompanyBillBean bean;
        int position;
        private OnItemClickListener listener;
        private OnItemLongClickListener mLongClickListener;

        public MyHolder(View itemView, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(itemView);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
            viewHolder = new ViewHolder(itemView);
        }

        /**
         * A null bean only updates the stored bean and position, so the texts keep whatever an
         * earlier bind put there.
         */
        public void setData(CompanyBillBean data,int pos) {
            bean = data;
            position =pos;
            if(bean!=null) {
                viewHolder.billTvName.setText(bean.getCmy_name());
                // The listener is registered again on every bind. onClick reads the bean field, so
                // it always reports the bean from the latest setData.
                viewHolder.billLl.setOnClickListener(this);
                viewHolder.billTvDesc.setText(bean.getName());
                String bill_price = bean.getBill_price();
                // A null or empty price clears the money text.
                if (!TextUtils.isEmpty(bill_price)) {
                    viewHolder.billTvMoney.setText("¥ " + bill_price);
                } else {
                    viewHolder.billTvMoney.setText("");
                }
                // Requires a non-null begin date. When it is empty the time text is not reset.
                // Otherwise the first ten characters of each converted time are used, with dashes
                // turned into slashes, so a "yyyy-MM-dd ..." value shows as "yyyy/MM/dd", and the
                // two are joined by " - ".
                if(bean.getBegin_date().length()>0) {
                    viewHolder.billTvTime.setText(StringUtils.convertTime(bean.getBegin_date()).substring(0, 10).replace("-", "/") + " - " + StringUtils.convertTime(bean.getEnd_date()).substring(0, 10).replace("-", "/"));
                }
            }

        }

        /**
         * Only the bill_ll row container is handled, and other ids are ignored. Nothing happens
         * when no click listener was supplied.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bill_ll:
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                    break;
            }
        }
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind in the constructor, through the
     * companion ViewBinder class.
     */
    static class ViewHolder {
        @Bind(R.id.bill_tv_name)
        TextView billTvName;
        @Bind(R.id.bill_tv_desc)
        TextView billTvDesc;
        @Bind(R.id.bill_tv_time)
        TextView billTvTime;
        @Bind(R.id.bill_tv_money)
        TextView billTvMoney;
        @Bind(R.id.bill_ll)
        LinearLayout billLl;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
