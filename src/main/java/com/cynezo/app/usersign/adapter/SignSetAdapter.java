/*
 * Lists units with an on/off switch, where a tap leaves at most one entry open. setData shows the
 * unit name and sets the switch from is_open. Tapping a row rewrites is_open on every item in the
 * shared list, refreshes all rows, and then reports the tapped item to the OnSignSettingItemClick
 * given at construction.
 */
package com.cynezo.app.usersign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.usersign.bean.SignClassListBean;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.List;

public class SignSetAdapter extends BaseRecycleAdapter<SignClassListBean> {

    OnSignSettingItemClick onSignSettingItemClick;

    public SignSetAdapter(List<SignClassListBean> data, Context context, OnSignSettingItemClick onSignSettingItemClick) {
        super(data, context);
        this.onSignSettingItemClick = onSignSettingItemClick;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SignClassListBean item, final int pos) {
        if (holder instanceof ViewHolder) {
            final ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.setData(item, pos);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.sign_set_item;
    }


    public interface OnSignSettingItemClick {
        void OnSettingClick(SignClassListBean item, int pos);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.sign_switch)
        SwitchButton signSwitch;
        @Bind(R.id.rl_all)
        RelativeLayout rlAll;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final SignClassListBean item, final int pos) {
            tvTitle.setText(item.getUnit_name());
            // getIs_open() must be non-null. Only "1" checks the switch, and setting it in both
            // branches keeps recycled holders from showing an old state.
            if (item.getIs_open().equals("1")) {
                signSwitch.setChecked(true);
            } else {
                signSwitch.setChecked(false);
            }

            rlAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // only one entry may be open at a time
                    for (SignClassListBean signClassListBean : mList) {
                        signClassListBean.setIs_open("0");
                    }
                    // The clicked item toggles against its switch state read before the refresh.
                    // With A open and B closed, tapping B clears both, then sets B to "1". Tapping
                    // A instead clears both and leaves A at "0", so none is open.
                    if (signSwitch.isChecked()) {
                        item.setIs_open("0");
                    } else {
                        item.setIs_open("1");
                    }
                    // The refresh comes before the callback so every switch redraws from the new
                    // flags, and the listener sees the item already updated.
                    notifyDataSetChanged();
                    if (onSignSettingItemClick != null) {
                        onSignSettingItemClick.OnSettingClick(item, pos);
                    }

                }
            });
        }
    }
}
