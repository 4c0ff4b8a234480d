/*
 * Adapter listing users with avatar, nickname, company and position text, add time and a
 * card-exchange button. The button's image follows apply_status: 0, 1 and 2 show different images,
 * and 3 hides it. Taps on the row and on the button go to the listener set through
 * setOnExchangCardClickListener. While no listener is set, taps do nothing.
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
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class ExhibitionUserListAdapter extends BaseRecycleAdapter<UserBean> {
    /**
     * Read at tap time, not at bind time, so a listener set after binding still gets taps.
     */
    OnExchangCardClickListener onExchangCardClickListener;
    public ExhibitionUserListAdapter(List<UserBean> bytes, Context context) {
        super(bytes, context);
    }

    public OnExchangCardClickListener getOnExchangCardClickListener() {
        return onExchangCardClickListener;
    }

    public void setOnExchangCardClickListener(OnExchangCardClickListener onExchangCardClickListener) {
        this.onExchangCardClickListener = onExchangCardClickListener;
    }

    /**
     * OnExchangeCardClick gets the user and the adapter position at bind time; OnCardItemClick
     * gets only the user.
     */
    public static interface OnExchangCardClickListener {
        public void OnExchangeCardClick(UserBean bean, int position);
        public void OnCardItemClick(UserBean bean);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final UserBean item, int position) {
        if(holder instanceof ViewHolder){
            ((ViewHolder) holder).setData(item,position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.exhibition_user_list_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.iv_change_card)
        ImageView ivExchange;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
        public void setData(final UserBean item,final int i){
            ImageLoaderUtil.SetImaForNetCril(item.getAvatar(),ivAvatar);
            tvName.setText(item.getNickname());
            // gs and zy are joined with no separator, and a null part shows as the text "null".
            tvPosi.setText(item.getGs()+item.getZy());
            tvTime.setText(StringUtils.convertTimeNoYEARStyleHas(item.getAdd_time()));
            // A null apply_status throws NullPointerException in this string switch. Values other
            // than 0 to 3 match no case and leave the button as the last bind set it.
            switch (item.getApply_status()){
                case "0":
                    // VISIBLE is set again in each shown case because a recycled holder may have
                    // been hidden by status 3.
                    ivExchange.setVisibility(View.VISIBLE);
                    ivExchange.setImageResource(R.drawable.change_btn);
                    break;
                case "1":
                    ivExchange.setVisibility(View.VISIBLE);
                    ivExchange.setImageResource(R.drawable.change_wait);
                    break;
                case "2":
                    ivExchange.setVisibility(View.VISIBLE);
                    ivExchange.setImageResource(R.drawable.change_success);
                    break;
                case "3":
                    ivExchange.setVisibility(View.GONE);
                    break;
            }

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onExchangCardClickListener !=null){
                        onExchangCardClickListener.OnCardItemClick(item);
                    }
                }
            });
            // i is the position passed at bind time, forwarded as-is to OnExchangeCardClick.
            ivExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onExchangCardClickListener !=null){
                        onExchangCardClickListener.OnExchangeCardClick(item,i);
                    }
                }
            });

        }
    }
}
