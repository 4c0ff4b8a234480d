/*
 * Feeds a RecyclerView list of ServiceIngBean packs, where each row shows the pack's name, a
 * status label, its date range and a check box marking the currently selected contract. The base
 * adapter supplies the layout from getLayoutId, builds holders with createHolder and hands each
 * item to onBindDefaultViewHolder, which passes it on to the holder's setData. Selection itself is
 * left to the SelectPackLinstener: a row tap reports the check box, bean and position, and the
 * adapter only ticks the box whose bean id equals contract_id.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.newservice.bean.ServiceIngBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class SelectPackAdapter extends BaseRecycleAdapter<ServiceIngBean> {

    SelectPackLinstener selectPackLinstener;
    String contract_id;

    public SelectPackAdapter(List<ServiceIngBean> list, Context context, SelectPackLinstener selectPackLinstener, String contract_id) {
        super(list, context);
        this.selectPackLinstener = selectPackLinstener;
        this.contract_id = contract_id;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View itemView) {
        return new ViewHolder(itemView, selectPackLinstener, contract_id);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ServiceIngBean data, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(data, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_pack_item;
    }


    /**
     * Callback for a row tap. It receives the row's check box so the caller can change its state,
     * because setData never toggles the box on click.
     */
    public interface SelectPackLinstener {
        void SelectFinishListener(CheckBox selectCheck, ServiceIngBean bean, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.select_check)
        CheckBox selectCheck;
        @Bind(R.id.select_title)
        TextView selectTitle;
        @Bind(R.id.select_type)
        TextView selectType;
        @Bind(R.id.select_time)
        TextView selectTime;
        @Bind(R.id.liner_item)
        LinearLayout linerItem;
        SelectPackLinstener selectPackLinstener;
        String contract_id;

        ViewHolder(View view, SelectPackLinstener selectPackLinstener, String contract_id) {
            super(view);
            ButterKnife.bind(this, view);
            this.contract_id = contract_id;
            this.selectPackLinstener = selectPackLinstener;
        }

        ServiceIngBean bean;
        int position;

        public void setData(final ServiceIngBean bean, final int position) {
            this.bean = bean;
            this.position = position;
            selectTitle.setText(bean.getName());
            // Status "1" gives the grey finished label; every other value gives the blue
            // in-progress label.
            if (bean.getStatus().equals("1")) {
                selectType.setText("已经完成");
                selectType.setTextColor(Color.parseColor("#8c8c8c"));
            } else {
                selectType.setText("正在进行");
                selectType.setTextColor(Color.parseColor("#0096ff"));
            }

            selectTime.setText(StringUtils.convertTimeStyle(bean.getBegin_date()) + "-" + StringUtils.convertTimeStyle(bean.getEnd_date()));
            // Both branches set the box, so a recycled holder never keeps the tick from the row it
            // showed before. For example, with contract_id "7" only rows whose id is "7" are
            // checked.
            if (bean.getId().equals(contract_id)) {
                selectCheck.setChecked(true);
            } else {
                selectCheck.setChecked(false);
            }

            linerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPackLinstener != null) {
                        selectPackLinstener.SelectFinishListener(selectCheck, bean, position);
                    }
                }
            });
        }
    }
}
