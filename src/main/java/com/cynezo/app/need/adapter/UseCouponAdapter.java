/*
 * Shows coupons as rows and lets the user select one of them. Each row shows a logo, name, type,
 * course user name and insert time. The base adapter supplies the list and the layout handling,
 * and onBindDefaultViewHolder passes each bean and its position to ViewHolder.setData. A row click
 * clears the selected flag on every bean and marks the clicked one. It then redraws all rows so
 * the check boxes follow the flags, and stores that coupon's ticket ID in the public ticketID
 * field.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.need.bean.UseCouponBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.Iterator;
import java.util.List;

public class UseCouponAdapter extends BaseRecycleAdapter<UseCouponBean> {
    /**
     * Stays null until the first row click, then holds the ticket ID of the last clicked coupon.
     */
    public String ticketID ;
    public UseCouponAdapter(List list, Context context) {
        super(list, context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.use_coupon_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, UseCouponBean needBean, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(needBean, position);
        }
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.coupon_title)
        TextView couponTitle;
        @Bind(R.id.need_url)
        ImageView needUrl;
        @Bind(R.id.coupon_desc)
        TextView couponDesc;
        @Bind(R.id.coupon_check)
        CheckBox couponCheck;
        @Bind(R.id.coupon_type)
        TextView couponType;
        @Bind(R.id.coupon_time)
        TextView couponTime;
        @Bind(R.id.ll_all)
        LinearLayout ll_all;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Iterator<UseCouponBean> iterator = mList.iterator();
            // While no coupon has been clicked yet, each new holder clears the selected flag on
            // every item in mList. Once ticketID is set, the loop does nothing.
            while (ticketID == null && iterator.hasNext()) {
                UseCouponBean model = iterator.next();
                model.setSelected(false);
            }
        }

        public void setData(final UseCouponBean data, final int position) {
            ImageLoaderUtil.SetImaForNet(data.getTicket_logo(), needUrl);
            couponTitle.setText(data.getTicket_name());
            couponType.setText(data.getTicket_type());
            couponDesc.setText(data.getCourse_username());
            couponTime.setText(StringUtils.convertTimeMdHm(data.getInsert_time()));
            // The check box is set both ways because holders are reused, so a recycled row must
            // not keep the previous item's check.
            if(data.isSelected()){
                couponCheck.setChecked(true);
            }else{
                couponCheck.setChecked(false);
            }
            // The listener is replaced on each bind, so it always carries this row's data and
            // position.
            ll_all.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    // Clearing all flags first keeps at most one coupon selected. With four
                    // coupons and a click on row 2, all four are cleared, item 2 is set and every
                    // row redraws with only row 2 checked.
                    Iterator<UseCouponBean> iterator = mList.iterator();
                    while (iterator.hasNext()) {
                        UseCouponBean model = iterator.next();
                        model.setSelected(false);
                    }
                    mList.get(position).setSelected(true);
                    UseCouponAdapter.this.notifyDataSetChanged();
                    ticketID = data.getTicket_id();
                }
            });
        }
    }
}
