/*
 * Lists UserBean entries as card_package_item rows with avatar, nickname, a second text line and
 * an exchange status control. setData fills the texts, then attaches click handlers that report to
 * an optional OItemClickListener: the exchange icon and the next-step area raise OnCardItemClick,
 * the whole row raises OnItemClick. Which status control shows depends on notice_id and
 * apply_status.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.invest.bean.UserBean;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class CardPackageAdapter extends BaseRecycleAdapter<UserBean> {
    public CardPackageAdapter(List<UserBean> dataList, Context context) {
        super(dataList, context);
    }

    /**
     * Set after construction through setoItemClickListener; while it is null, taps are ignored.
     */
    OItemClickListener oItemClickListener;

    public interface OItemClickListener {
        void OnCardItemClick(UserBean userBean, int position);

        void OnItemClick(UserBean userBean, int position);
    }

    public OItemClickListener getoItemClickListener() {
        return oItemClickListener;
    }

    public void setoItemClickListener(OItemClickListener oItemClickListener) {
        this.oItemClickListener = oItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, UserBean item, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item, position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_package_item;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.iv_exchange)
        ImageView ivExchange;
        @Bind(R.id.ll_next)
        LinearLayout llNext;
        @Bind(R.id.rl_info)
        RelativeLayout rlInfo;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(final UserBean item, final int position) {
            ImageLoaderUtil.SetImaForNetCril(item.getAvatar(), ivAvatar);
            tvName.setText(item.getNickname());
            // Joined with no separator; a null value shows as the text "null".
            tvPosi.setText(item.getGs() + item.getZy());
            String apply_status = item.getApply_status();
            String notice_id = item.getNotice_id();
            // Hidden on each bind because only apply_status "2" shows it again; a reused row would
            // otherwise keep it visible.
            llNext.setVisibility(View.GONE);
            // One listener serves both ivExchange and llNext, so either reports the same item and
            // bind-time position.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (oItemClickListener != null) {
                        oItemClickListener.OnCardItemClick(item, position);
                    }
                }
            };
            ivExchange.setOnClickListener(onClickListener);
            llNext.setOnClickListener(onClickListener);
            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (oItemClickListener != null) {
                        oItemClickListener.OnItemClick(item, position);
                    }
                }
            });
            // TextUtils.isEmpty treats null and "" alike, so either sends the row to the
            // apply_status handling.
            if (TextUtils.isEmpty(notice_id))
            {
                // apply_status must not be null, as switching on a null String throws. "0" and "4"
                // show the wait icon, "2" swaps the icon for llNext; any other value leaves
                // ivExchange's visibility and image as the last bind set them.
                switch (apply_status) {
                    case "0":
                        ivExchange.setVisibility(View.VISIBLE);
                        ivExchange.setImageResource(R.drawable.change_wait);
                        break;
                    case "2":
                        llNext.setVisibility(View.VISIBLE);
                        ivExchange.setVisibility(View.GONE);
                        break;
                    case "4":
                        ivExchange.setVisibility(View.VISIBLE);
                        ivExchange.setImageResource(R.drawable.change_wait);
                        break;
                }
            } else {
                // Any non-empty notice_id shows the operate icon regardless of apply_status.
                ivExchange.setVisibility(View.VISIBLE);
                ivExchange.setImageResource(R.drawable.change_operate);
            }
        }
    }
}
