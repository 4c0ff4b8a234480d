/*
 * Lists ProductsBean postings by recruit name, each with a sent or not-sent icon, in a
 * RecyclerView built on BaseRecycleAdapter. The base class inflates getLayoutId, builds holders
 * with createHolder and passes each bean and position to onBindDefaultViewHolder, which calls
 * ViewHolder.setData. Taps on the not-sent icon go to the listener set by setOnSendClickListener,
 * together with the row position.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.need.bean.ProductsBean;

import java.util.List;

public class ExchangeResumeAdapter extends BaseRecycleAdapter<ProductsBean> {
    public ExchangeResumeAdapter(List data, Context context) {
        super(data, context);
    }

    /**
     * Null until set; taps are then dropped.
     */
    OnSendClickListener onSendClickListener;

    public OnSendClickListener getOnSendClickListener() {
        return onSendClickListener;
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final ProductsBean bean, final int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(bean, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.exchange_resume_item;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.iv_un_send)
        ImageView ivUnSend;
        @Bind(R.id.iv_send)
        ImageView ivSend;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public void setData(final ProductsBean bean, final int position) {
            tvPosi.setText(bean.getRecruit_name());
            // An Is_td value of "1" shows only the sent icon, and any other value, null included,
            // shows only the not-sent icon, so exactly one of the two is visible.
            if ("1".equals(bean.getIs_td())) {
                ivUnSend.setVisibility(View.GONE);
                ivSend.setVisibility(View.VISIBLE);
            } else {
                ivUnSend.setVisibility(View.VISIBLE);
                ivSend.setVisibility(View.GONE);
            }
            // Only the not-sent icon gets a click handler, and the position it reports is the
            // value captured at this bind.
            ivUnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSendClickListener != null)
                        onSendClickListener.OnSendClick(bean, position);
                }
            });
        }
    }

    public interface OnSendClickListener {
        void OnSendClick(ProductsBean bean, int position);
    }
}
