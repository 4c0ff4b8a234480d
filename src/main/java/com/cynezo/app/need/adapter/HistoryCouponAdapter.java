/*
 * Lists UseCouponBean coupons in a RecyclerView through BaseRecycleAdapter's hooks: the
 * history_coupon_item layout, one ViewHolder per row, and a bind that forwards each item to
 * ViewHolder.setData. setData turns the bean's codes into display text and mirrors the bean's
 * selected flag in the row's check box.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class HistoryCouponAdapter extends BaseRecycleAdapter<UseCouponBean> {
    public HistoryCouponAdapter(List<UseCouponBean> list, Context context) {
        super(list, context);
    }

    public String ticketID;

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, UseCouponBean item, int position) {
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder= (ViewHolder) holder;
            viewHolder.setData(item,position);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.history_coupon_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.need_url)
        ImageView needUrl;
        @Bind(R.id.coupon_title)
        TextView couponTitle;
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
            for(UseCouponBean couponBean:mList){
                couponBean.setSelected(false);
            }
        }
        public void setData(final UseCouponBean bean,int position) {
            couponTitle.setText(bean.getTicket_name());
            // Only "0" shows as a general coupon (通用券); every other ticket type reads as a course
            // exchange coupon. equals is called on the value itself, so getTicket_type must not
            // return null.
            if(bean.getTicket_type().equals("0")){
                couponType.setText("通用券");
            }else{
                couponType.setText("课程兑换券");
            }
            // With no course user name, the description falls back to the price: a price of 99
            // shows "99元档课程".
            if(TextUtils.isEmpty(bean.getCourse_username())){
                couponDesc.setText(bean.getPrice()+"元档课程");
            }else{
                couponDesc.setText(bean.getCourse_username());
            }
            // "0" means no expiry and shows the no-time-limit text. Any other value goes through
            // StringUtils.convertTimeMdHm for display, and equals again requires a non-null value.
            if(bean.getOverdue_time().equals("0")){
                couponTime.setText("无使用期限限制");
            }else{
                couponTime.setText(StringUtils.convertTimeMdHm(bean.getOverdue_time()));
            }
            // The check box only reflects isSelected. No listener is set on it here, so toggling
            // it writes nothing back to the bean.
            if(bean.isSelected()){
                couponCheck.setChecked(true);
            }else{
                couponCheck.setChecked(false);
            }

        }
    }
}
