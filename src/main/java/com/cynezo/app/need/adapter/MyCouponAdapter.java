/*
 * Lists UseCouponBean coupons followed by one extra last row. getItemCount adds one to the list
 * size, getItemViewType gives that last position the Content type and every other position the
 * Header type, and onCreateViewHolder maps Header to a ViewHolder on the getLayoutId layout and
 * Content to a CouponHolder on coupon_item. Only ViewHolder rows are bound to data; the last row
 * only links to HistoryCouponActivity.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.HistoryCouponActivity;
import com.cynezo.app.need.bean.UseCouponBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter {

    List<UseCouponBean> mList = new ArrayList<>();
    Context context;
    /**
     * The constant names are used as they stand: Header marks a coupon row and Content marks the
     * single trailing row.
     */
    public final int Header = 1;
    public final int Content = 2;

    public MyCouponAdapter(Context context, List<UseCouponBean> mList) {
        this.context = context;
        this.mList = mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater mInflater = LayoutInflater.from(context);
        if (viewType == Header) {
            view = mInflater.inflate(getLayoutId(), parent, false);
            return new ViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.coupon_item, parent, false);
            return new CouponHolder(view);
        }
    }
    @Override
    public int getItemViewType(int position) {
        // With three coupons, positions 0 to 2 return Header and position 3, equal to
        // mList.size(), returns Content.
        if (position == mList.size()) {
            return Content;
        } else {
            return Header;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // The bounds check skips the trailing position; for an empty list the only row is the
            // CouponHolder, so nothing is bound.
            if (mList != null && mList.size() > 0 && (position <= mList.size() - 1))
                ((ViewHolder) holder).setData(mList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
       // mList must be non-null here; the extra one is the trailing row, so an empty list still
       // shows one row.
       return mList.size()+1;
    }

    /**
     * Layout for the coupon rows, inflated for the Header view type.
     */
    public int getLayoutId() {
        return R.layout.my_coupon_item;
    }

    private class CouponHolder extends RecyclerView.ViewHolder {
        private final TextView tv_look;
        public CouponHolder(View view) {
            super(view);
           tv_look = (TextView) view.findViewById( R.id.tv_look);
            // The click listener is set once in the constructor because this row shows no item
            // data.
            tv_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //查看历史优惠券
                    Intent intent = new Intent(context, HistoryCouponActivity.class);
                    context.startActivity(intent);
                }
            });
      }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
            // Each time a holder is created, the selected flag of every coupon in mList is
            // cleared.
            for (UseCouponBean item : mList) {
                item.setSelected(false);
            }
        }

        public void setData(UseCouponBean bean, int position) {
            ImageLoaderUtil.SetImaForNet(bean.getTicket_logo(), needUrl);
            couponTitle.setText(bean.getTicket_name());
            // ticket_type "0" shows the general-coupon label and any other value the
            // course-exchange label; ticket_type must be non-null since equals is called on it.
            if (bean.getTicket_type().equals("0")) {
                couponType.setText("通用券");
            } else {
                couponType.setText("课程兑换券");
            }
            couponDesc.setText(bean.getCourse_username());
            // overdue_time "0" means no time limit. Any other value shows the formatted
            // overdue_time.
            if (bean.getOverdue_time().equals("0")) {
                couponTime.setText("无使用期限限制");
            } else {
                couponTime.setText(StringUtils.convertTimeMdHm(bean.getOverdue_time()));
            }

        }
    }

}
