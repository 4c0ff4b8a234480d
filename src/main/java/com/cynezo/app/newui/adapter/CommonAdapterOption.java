/*
 * Drives a sectioned header adapter over UserHistoryBean rows with String section titles. Headers
 * get view type -1 and content rows 0, and getLayoutId maps those types to header and content
 * layouts. setViewHolder binds the row's views again on each call, sets the content text, shows or
 * hides the checkbox by isShowLogo, and checks it from the bean. Row clicks are passed to the
 * optional listener together with that checkbox. The class also stores a count for
 * IAdjustCountOption and has two helpers that slide a view by animating its left margin.
 */
package com.cynezo.app.newui.adapter;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.base.adapter.HeaderRecycleAdapter;
import com.cynezo.app.base.adapter.HeaderRecycleViewHolder;
import com.cynezo.app.base.adapter.IAdjustCountOption;
import com.cynezo.app.newui.bean.UserHistoryBean;
import com.cynezo.app.util.DensityUtil;

/**
 * Notes: 公共部分的  数据类型
 * 1.设置标题 item
 * 2.设置content
 * 3.绑定事件，显示logo
 */
public class  CommonAdapterOption implements HeaderRecycleAdapter.IHeaderAdapterOption<UserHistoryBean, String>,
        IAdjustCountOption {

    private boolean mIsSetBgColor = false;
    /**
     * Stays -1 until setAdjustCount is called; this class only stores and returns it.
     */
    public int mAdjustCount = -1;
    /**
     * Read on every setViewHolder call, so a change shows only on rows that are bound again.
     */
    public boolean isShowLogo = false;
    /**
     * May be null; row clicks then do nothing.
     */
    OnRecyclerItemClickListener onRecyclerItemClickListener;


    @Override
    public int getItemViewType(
            int position,
            int section,
            int index,
            boolean isHeader,
            boolean isLast) {
        // Header rows take their type from getHeaderViewType (-1); all other rows are type 0.
        if (isHeader) {
            return getHeaderViewType(section, position);
        }
        return 0;
    }

    /**
     * 填充HeaderHolder
     */
    @Override
    public void setHeaderHolder(int position,
                                String t,
                                HeaderRecycleViewHolder mHolder) {
        TextView headertTextView = ((TextView) mHolder.getView(R.id.user_history_title));
        // If the header layout lacks user_history_title, the title is skipped instead of throwing.
        if (headertTextView != null) {
            headertTextView.setText(t);
        }
    }


    /**
     * 填充ViewHolder
     */

    @Override
    public void setViewHolder(int position, int section, int index,
                              final UserHistoryBean t,
                              HeaderRecycleViewHolder mHolder) {
        // A new ViewHolder, with fresh view lookups, is built on every bind rather than kept with
        // the row.
        final ViewHolder viewHolder = new ViewHolder(mHolder.getRootView());
        viewHolder.tvContentName.setText(t.getContent());
        //动态设置显示logo
        if (isShowLogo()) {
            viewHolder.historyCheck.setVisibility(View.VISIBLE);

        } else {
            viewHolder.historyCheck.setVisibility(View.GONE);
        }
        //设置被选中的
        if (t.isSelected()) {
            viewHolder.historyCheck.setChecked(true);

        } else {
            viewHolder.historyCheck.setChecked(false);

        }
        // Registered again on every bind; the listener captures this bind's viewHolder, so a click
        // hands over the checkbox of the row currently shown.
        mHolder.registerRootViewItemClickListener(new HeaderRecycleViewHolder.OnItemClickListener() {

            @Override
            public void onItemClick(int position, int section, int index, int type, boolean isHeader, View rootView, HeaderRecycleViewHolder headerRecycleViewHolder) {
                if (onRecyclerItemClickListener != null) {
                    // position and section are the click callback's own parameters, not the bind
                    // arguments of the same names.
                    onRecyclerItemClickListener.OnItemClick(position, section, viewHolder.historyCheck, isHeader);
                }
            }
        });

    }


    /**
     * 获取HeaderItem的类型
     */
    @Override
    public int getHeaderViewType(int section, int position) {
        // -1;固定值，代表HeaderItem
        return -1;
    }

    @Override
    public int getLayoutId(int type) {
        // Integer.MIN_VALUE and 0 map to the content layout; -1 and any other value map to the
        // header layout, so type 0 gives history_item_content and type 5 gives
        // history_item_header.
        switch (type) {
            case Integer.MIN_VALUE:
                return R.layout.history_item_content;
            case 0:
                return R.layout.history_item_content;
            case -1:
                return R.layout.history_item_header;
            default:
                return R.layout.history_item_header;
        }
    }

    @Override
    public void onCreateViewEverytime(
            @NonNull View view,
            @NonNull ViewGroup parent,
            @NonNull HeaderRecycleAdapter adapter,
            int type) {

    }


    @Override
    public int getAdjustCount() {
        return mAdjustCount;
    }

    @Override
    public void setAdjustCount(int adjustCount) {
        mAdjustCount = adjustCount;
    }

    /**
     * 隐藏view,动画效果
     *
     * @param bottomBar
     */
    public void hideViewAnimate(final View bottomBar) {
        // The view must use RecyclerView.LayoutParams, or this cast throws.
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) bottomBar.getLayoutParams(); // get layout params from target view
        // Slides from the current left margin to minus 44dp in pixels; at a density of 2.0 that
        // ends at -88px.
        ValueAnimator animator = ValueAnimator.ofInt(lp.leftMargin, -DensityUtil.dip2px(bottomBar.getContext(), 44));
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The margin is written straight into the shared params object; requestLayout is
                // needed for each frame's value to be laid out.
                lp.leftMargin = (Integer) animation.getAnimatedValue();
                bottomBar.requestLayout();
            }
        });
        animator.start();

    }

    /**
     * 显示view，动画效果
     *
     * @param bottomBar
     */
    public void showViewAnimate(final View bottomBar) {
        final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) bottomBar.getLayoutParams(); // get layout params from target view
        // Returns the margin to 0 over 500ms, starting from wherever the margin currently is.
        ValueAnimator animator = ValueAnimator.ofInt(lp.leftMargin, 0);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.leftMargin = (Integer) animation.getAnimatedValue();
                bottomBar.requestLayout();
            }
        });
        animator.start();

    }


    public OnRecyclerItemClickListener getOnRecyclerItemClickListener() {
        return onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public boolean isShowLogo() {
        return isShowLogo;
    }

    public void setShowLogo(boolean isShowLogo) {
        this.isShowLogo = isShowLogo;
    }

    /**
     * A plain field holder, not a RecyclerView.ViewHolder; it only binds views found under the
     * given root.
     */
    static
    class ViewHolder {
        @Bind(R.id.history_check)
        CheckBox historyCheck;
        @Bind(R.id.iv_logo)
        ImageView ivLogo;
        @Bind(R.id.tv_type_name)
        TextView tvTypeName;
        @Bind(R.id.tv_content_name)
        TextView tvContentName;
        @Bind(R.id.tv_nick_name)
        TextView tvNickName;
        @Bind(R.id.tv_desc)
        TextView tvDesc;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /***
     * 申明子项点击事件接口
     */

    public interface OnRecyclerItemClickListener {
        /**
         * view is the clicked row's checkbox, so the listener can change its checked state
         * directly.
         */
        void OnItemClick(int position, int section, CheckBox view, boolean isHead);
    }


}
