/*
 * Lists UserBean entries as agenda_user_item rows showing an avatar, a nickname and one more text
 * line. getLayoutId names the row layout, createHolder wraps a row view in a ViewHolder whose
 * fields ButterKnife fills, and onBindDefaultViewHolder hands each item to that holder's setData.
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

public class AgendaUserAdapter extends BaseRecycleAdapter<UserBean> {
    public AgendaUserAdapter(List<UserBean> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, UserBean item, int position) {
        // A holder of any other type is left unchanged.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.agenda_user_item;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_posi)
        TextView tvPosi;
        @Bind(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            super(view);

            // Must run before setData, since it fills the @Bind fields that setData writes to.
            ButterKnife.bind(this, view);
        }

        public void setData(UserBean item) {
            ImageLoaderUtil.SetImaForNetCril(item.getAvatar(), ivAvatar);
            tvName.setText(item.getNickname());
            // The two values are joined with no separator, and a null value shows as the text
            // "null".
            tvPosi.setText(item.getGs() + item.getZy());
        }
    }
}
