/*
 * Shows SelectBean options as rows of type and title, and lets the user pick one. Each row mirrors
 * its bean's select flag through the container's selected state. A tap clears the flag on every
 * bean in the list, sets it on the tapped one and redraws all rows, leaving only that option
 * selected.
 */
package com.cynezo.app.invest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newservice.bean.SelectBean;

import java.util.List;

/**
 * 撰写对接评价adapter
 */

public class WriteEvaluateAdapter extends BaseRecycleAdapter<SelectBean> {


    /**
     * The list is untyped here but must hold SelectBean items, since setData and the click handler
     * treat each entry as one.
     */
    public WriteEvaluateAdapter(List mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SelectBean data, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(data, position);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.weite_evaluate_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_point)
        TextView tvPoint;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(SelectBean data, final int position) {
            tvType.setText(data.getType());
            tvPoint.setText(data.getTitle());
            // llItem's selected state is set from isSelect on every bind, so a recycled row never
            // keeps an earlier row's highlight.
            if (data.isSelect()) {
                llItem.setSelected(true);
            } else {
                llItem.setSelected(false);
            }
            // Example: with options A, B and C and B selected, tapping C clears A, B and C, then
            // sets C. notifyDataSetChanged rebinds every row, so only C shows as selected.
            // position is the one captured at this bind.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (SelectBean bean : mList) {
                        bean.setSelect(false);
                    }
                    mList.get(position).setSelect(true);
                    WriteEvaluateAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
