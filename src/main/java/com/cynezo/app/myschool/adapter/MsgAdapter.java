/*
 * Lists class ranges as checkable rows in a RecyclerView, with each row's checkbox both showing
 * and toggling the check flag of its MsgRangeBean. The base adapter inflates msg_range_item,
 * createHolder wraps the row, and onBindDefaultViewHolder passes the bean to setData.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.schservice.MsgRangeBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;

import java.util.List;

public class MsgAdapter extends BaseRecycleAdapter<MsgRangeBean> {
    public MsgAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MsgRangeBean item, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.msg_range_item;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.company_ll_sure)
        CheckBox companyLlSure;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.item_peronnel)
        LinearLayout itemPeronnel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final MsgRangeBean bean) {
            // Both branches set the box, so a recycled row never keeps the previous bean's state.
            if (bean.isCheck()){
                companyLlSure.setChecked(true);
            }else{
                companyLlSure.setChecked(false);
            }
            tvName.setText(bean.getClass_name());

            // Each bind attaches a new listener that replaces the old one, so a tap always acts on
            // the bean currently shown.
            itemPeronnel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean and the box are both set from the same state before the toggle. For
                    // example, a box showing checked sets the bean to false and then unchecks,
                    // which keeps the two in step.
                    bean.setCheck(!companyLlSure.isChecked());
                    companyLlSure.setChecked(!companyLlSure.isChecked());
                }
            });
        }

    }
}
