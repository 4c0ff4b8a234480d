/*
 * Adapts a list of CompanyBillBean records to RecyclerView rows built from service_bill_item. The
 * base adapter inflates that layout via getLayoutId and obtains a holder from createHolder. It
 * then hands each row's bean to onBindDefaultViewHolder, which forwards it to ViewHolder.setData
 * to fill in the logo, company name, bill name, date range, status and amount.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyBillBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class PopupBillAdapter extends BaseRecycleAdapter<CompanyBillBean> {

    public PopupBillAdapter(List<CompanyBillBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CompanyBillBean data, int position) {

        // Holders of any other type are left untouched, so only rows created by createHolder
        // receive bill data.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_bill_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.logo)
        ImageView logo;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.name_list)
        TextView nameList;
        @Bind(R.id.item_group)
        RelativeLayout itemGroup;
        @Bind(R.id.tv_type)
        TextView tvType;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.ll_bottom)
        LinearLayout llBottom;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView, and setData relies on them being non-null.
            ButterKnife.bind(this, itemView);
        }

        public void setData(CompanyBillBean data) {
            ImageLoaderUtil.SetImaForNet(data.getCmy_logo(), logo);
            title.setText(data.getCmy_name());
            name.setText(data.getName());
            // Both ends go through the same time converter and are joined as "start - end".
            nameList.setText(StringUtils.convertTimeStyle(data.getBegin_date()) + " - "
                    + StringUtils.convertTimeStyle(data.getEnd_date()));
            // Status "1" shows the received label with the price after a yuan sign, so a price of
            // 200 gives "¥200". Any other status shows the pending label and clears the amount, so
            // a recycled row never keeps an earlier bill's price. getStatus must return a non-null
            // value here.
            if (data.getStatus().equals("1")) {
                tvType.setText("已收款");
                tvMoney.setText("¥" + data.getBill_price());
            } else {
                tvType.setText("待收款");
                tvMoney.setText("");
            }
        }
    }

}
