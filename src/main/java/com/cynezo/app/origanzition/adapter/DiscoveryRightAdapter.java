/*
 * Lists groups as rows with a logo, a title, a member and post count line, and a join button whose
 * look follows the group's membership state. The base adapter inflates getLayoutId's layout, makes
 * holders via createHolder and passes each item and index to onBindDefaultViewHolder, which
 * forwards them to setData. Each call to setData redraws the row and installs two fresh listeners,
 * one on the button and one on the whole row. Both report to the listener given in the
 * constructor, and a null listener makes both taps do nothing.
 */
package com.cynezo.app.origanzition.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.origanzition.bean.DiscoveryBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class DiscoveryRightAdapter extends BaseRecycleAdapter<DiscoveryBean> {

    OnItemClickListener onItemClickListener;

    public DiscoveryRightAdapter(List<DiscoveryBean> data, Context context, OnItemClickListener onItemClickListener) {
        super(data, context);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder aa, DiscoveryBean list, int position) {
        // A holder of any other type is skipped, so that row stays as it was.
        if (aa instanceof ViewHolder) {
            ViewHolder tepHolder = (ViewHolder) aa;
            tepHolder.setData(list, position);

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.tv_add)
        TextView tvAdd;
        @Bind(R.id.cl_item)
        ConstraintLayout clItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final DiscoveryBean bean, final int position) {
            ImageLoaderUtil.SetImaForNetCrilTen(bean.getImage(), ivLogo);
            tvTitle.setText(bean.getTitle());
            // For example, user_count 12 and dym_count 5 give "12个成员 · 5条动态": the member count and
            // the post count, each with its label, joined by a middle dot.
            tvDesc.setText(bean.getUser_count() + "个成员" + " · " + bean.getDym_count() + "条动态");
            // A value of 1 means joined and 2 means applied, and both use the grey background. Any
            // other value, including 0, shows the blue apply button.
            int is_exist = bean.getIs_exist();
            if (1 == is_exist) {
                tvAdd.setBackgroundResource(R.drawable.e8e8e8_bg_50);
                tvAdd.setText("已加入");
            } else if (2 == is_exist) {
                tvAdd.setBackgroundResource(R.drawable.e8e8e8_bg_50);
                tvAdd.setText("已申请");
            } else {
                tvAdd.setBackgroundResource(R.drawable.blue_bg_all50);
                tvAdd.setText("申请加入");
            }
            // A tap on the button is consumed by tvAdd and does not also fire the row listener
            // below. Only OnApplyClick runs for it.
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnApplyClick(bean, position);
                    }
                }
            });
            // Both listeners capture the bean and position of this bind, so a recycled holder
            // reports only the item it was last bound to.
            clItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnRightItemClick(bean, position);
                    }
                }
            });

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.discovery_right_item;
    }

    /**
     * Callers implement both methods: one for the join button, one for a tap anywhere else on the
     * row.
     */
    public interface OnItemClickListener {
        void OnApplyClick(DiscoveryBean bean, int position);

        void OnRightItemClick(DiscoveryBean bean, int position);
    }
}
