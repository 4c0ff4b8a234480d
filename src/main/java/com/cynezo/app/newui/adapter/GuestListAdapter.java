/*
 * Shows a list of UserBean guests. Each row has an avatar, a nickname, a line joined from getGs
 * and getZy, an expandable introduction, and an exchange icon whose image depends on the apply
 * status. getLayoutId and createHolder give BaseRecycleAdapter the row layout and the holder, and
 * onBindDefaultViewHolder forwards each bean and its position to ViewHolder.setData. Taps on the
 * row and on the icon go to the one OnExchangCardClickListener stored on the adapter. That field
 * is read when the tap happens, so a listener set after binding still receives the clicks.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class GuestListAdapter extends BaseRecycleAdapter<UserBean> {

    public GuestListAdapter(List<UserBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, UserBean data, int position) {
        // Only holders of this ViewHolder class get data; a holder of any other class is left
        // untouched.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(data, position);
        }
    }

    /**
     * Inner, non-static class, so its click listeners can read the adapter's
     * onExchangCardClickListener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.iv_exchange)
        ImageView ivExchange;
        @Bind(R.id.etv_desc)
        ExpandableTextView etvDesc;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        /**
         * View初始化
         *
         * @param view
         */
        ViewHolder(View view) {
            super(view);
            // Fills every @Bind field from view; setData uses all of them, so it depends on this
            // having run.
            ButterKnife.bind(this, view);
        }

        /**
         * 数据设置
         *
         * @param bean
         */
        public void setData(UserBean bean, int position) {
            ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(), ivAvatar);
            tvName.setText(bean.getNickname());
            // The two values are joined with no separator, and a null from either getter shows as
            // the text null.
            tvPosi.setText(bean.getGs() + bean.getZy());
            etvDesc.setText(bean.getIntroduction());
            String status = bean.getApply_status();  //0：可交换，1：申请待确认，2：交换成功，3：隐藏交换按钮
            // A String switch calls hashCode on status, so a null apply status throws
            // NullPointerException. A value outside "0" to "3" matches no case and leaves
            // ivExchange with the visibility and image from the row's previous bind.
            switch (status) {
                case "0":
                    // Visibility is set again in every shown case because a recycled row may still
                    // be GONE from an earlier status "3" item.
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
            // Listeners are replaced on every bind, so a recycled row reports the bean it shows
            // now and not the one it showed before.
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onExchangCardClickListener != null) {
                        onExchangCardClickListener.OnCardItemClick(bean);
                    }
                }
            });
            // position is the value captured at bind time; it goes stale if items shift without a
            // rebind.
            ivExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onExchangCardClickListener != null) {
                        onExchangCardClickListener.OnExchangeCardClick(bean, position);
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.guest_list_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Package-private and null until a listener is set; while it is null, both taps do nothing.
     */
    OnExchangCardClickListener onExchangCardClickListener;

    public OnExchangCardClickListener getOnExchangCardClickListener() {
        return onExchangCardClickListener;
    }

    public void setOnExchangCardClickListener(OnExchangCardClickListener onExchangCardClickListener) {
        this.onExchangCardClickListener = onExchangCardClickListener;
    }

    /**
     * OnExchangeCardClick receives the bind-time position along with the bean, while
     * OnCardItemClick receives only the bean.
     */
    public interface OnExchangCardClickListener {
        void OnExchangeCardClick(UserBean userBean, int position);

        void OnCardItemClick(UserBean userBean);
    }
}
