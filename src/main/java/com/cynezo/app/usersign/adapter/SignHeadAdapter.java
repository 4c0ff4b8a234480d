/*
 * Shows class entries as selectable header items, each with a single title that joins the class
 * name and unit name. Rows come from sign_head_item, and setData marks a row selected from the
 * item's flag. Taps go to the OnHeadItemClick supplied at construction. The adapter never changes
 * the selected flag itself, so a new selection shows only once the flags change and rows are bound
 * again.
 */
package com.cynezo.app.usersign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.usersign.bean.SignClassListBean;

import java.util.List;

public class SignHeadAdapter extends BaseRecycleAdapter<SignClassListBean> {
    OnHeadItemClick onHeadItemClick;
    public SignHeadAdapter(List<SignClassListBean> data, Context context, OnHeadItemClick onHeadItemClick) {
        super(data, context);
        this.onHeadItemClick = onHeadItemClick;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder,SignClassListBean item, final int pos) {
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.setData(item,pos);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_head_item;
    }


    public interface OnHeadItemClick {
        void OnHeadClick(SignClassListBean item, int pos);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final SignClassListBean item, final int pos) {
            // The unit name is appended with no separator, so class "Class 1" with unit "A" reads
            // "Class 1A"; a null unit adds nothing.
            tvTitle.setText(item.getClass_name()+(item.getUnit_name() == null ? "" : item.getUnit_name()));
            // Both branches set the state explicitly, since a recycled holder would otherwise keep
            // the previous row's selection.
            if (item.isSelected()) {
                tvTitle.setSelected(true);
                llItem.setSelected(true);
            }else {
                tvTitle.setSelected(false);
                llItem.setSelected(false);
            }
            // Rebound each time so the captured item and pos belong to the current row.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHeadItemClick != null) {
                        onHeadItemClick.OnHeadClick(item, pos);
                    }
                }
            });
        }


    }
}
