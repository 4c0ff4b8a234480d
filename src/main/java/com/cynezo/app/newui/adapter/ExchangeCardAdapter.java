/*
 * Shows a list of users as cards with an avatar, a nickname and an exchange button whose image
 * follows the user's apply status. Rows are bound through BaseRecycleAdapter via createHolder,
 * getLayoutId and onBindDefaultViewHolder, which hands each UserBean to ViewHolder.setData. Taps
 * are not handled here. A tap on the row or on the exchange button is passed, together with that
 * row's UserBean, to the OnExchangCardClickListener set on the adapter, if one is set.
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

import java.util.List;

public class ExchangeCardAdapter extends BaseRecycleAdapter<UserBean>{

    /**
     * The listener is read when a tap happens, not when the row is bound, so setting or replacing
     * it later also affects rows already on screen. While it is null, taps do nothing.
     */
    OnExchangCardClickListener onExchangCardClickListener;

    public ExchangeCardAdapter(List<UserBean> mData, Context mContext) {
        super(mData, mContext);

    }

    public OnExchangCardClickListener getOnExchangCardClickListener() {
        return onExchangCardClickListener;
    }

    public void setOnExchangCardClickListener(OnExchangCardClickListener onExchangCardClickListener) {
        this.onExchangCardClickListener = onExchangCardClickListener;
    }


    @Override
    public RecyclerView.ViewHolder createHolder(View rootView) {
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, UserBean mData, int position) {

        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).setData(mData);
        }

    }

    @Override
    public int getLayoutId() {

        return R.layout.exchange_card_item;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_change)
        ImageView ivChange;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final  UserBean bean) {

            tvName.setText(bean.getNickname());
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(),ivAvatar);
            // Statuses "0", "1" and "2" show the button with the change_btn, change_wait and
            // change_success images, and "3" hides it. Any other value matches no case, so the
            // button stays as the recycled row last left it.
            switch (bean.getApply_status()) {
                case "0":
                    ivChange.setVisibility(View.VISIBLE);
                    ivChange.setImageResource(R.drawable.change_btn);
                    break;
                case "1":
                    ivChange.setVisibility(View.VISIBLE);
                    ivChange.setImageResource(R.drawable.change_wait);
                    break;
                case "2": //已交换
                    ivChange.setVisibility(View.VISIBLE);
                    ivChange.setImageResource(R.drawable.change_success);
                    break;
                case "3":
                    ivChange.setVisibility(View.GONE);
                    break;
            }

            // Every bind replaces the previous listeners. The new ones capture the final bean, so
            // a tap reports the item this row shows now.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onExchangCardClickListener != null){
                        onExchangCardClickListener.OnCardItemClick(bean);
                    }
                }
            });

            ivChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onExchangCardClickListener!=null){
                        onExchangCardClickListener.OnExchangeCardClick(bean);
                    }
                }
            });

        }
    }

    /**
     * OnExchangeCardClick is called for a tap on the exchange button, and OnCardItemClick for a
     * tap on the row container llItem. Both receive the row's UserBean.
     */
    public interface OnExchangCardClickListener{
        void OnExchangeCardClick(UserBean userBean);
        void OnCardItemClick(UserBean userBean);
    }
}
