/*
 * Binds BaseTextListFragment's title bar, empty-state layout and refreshable list into its fields
 * through ButterKnife. Every view is looked up as required, so a missing id makes binding fail
 * instead of leaving a null field. Clicks on the back button, the right icon and the right
 * container all go to one onViewClicked, which tells them apart by view id. unbind clears every
 * bound field.
 */
package com.cynezo.app.need.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BaseTextListFragment$$ViewBinder<T extends com.cynezo.app.need.base.BaseTextListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        target.baseBack = (ImageView) finder.castView(view, R.id.base_back, "field 'baseBack'");
        // Debounced like the other listeners, so back-to-back taps are filtered before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The right text view is bound for display only and gets no click listener here.
        view = finder.findRequiredView(source, R.id.base_title_right, "field 'tvRight'");
        target.tvRight = (TextView) finder.castView(view, R.id.base_title_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onViewClicked'");
        target.ll_right = (LinearLayout) finder.castView(view, R.id.ll_right, "field 'll_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the recycle fragment's binder, this one gives the empty-state layout no click
        // handler.
        view = finder.findRequiredView(source, R.id.ll_null, "field 'll_null'");
        target.ll_null = (LinearLayout) finder.castView(view, R.id.ll_null, "field 'll_null'");
        view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
        target.baseTitle = (TextView) finder.castView(view, R.id.base_title, "field 'baseTitle'");
        // The base_rv view must be an XRecyclerView; castView makes binding fail if it is any
        // other type.
        view = finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'");
        target.recyclerviewX = (XRecyclerView) finder.castView(view, R.id.base_rv, "field 'recyclerviewX'");
        view = finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'");
        target.baseRlTitle = (RelativeLayout) finder.castView(view, R.id.base_rl_title, "field 'baseRlTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clears all eight fields so the fragment holds no views after its view is destroyed.
        target.baseBack = null;
        target.ivRight = null;
        target.tvRight = null;
        target.ll_right = null;
        target.ll_null = null;
        target.baseTitle = null;
        target.recyclerviewX = null;
        target.baseRlTitle = null;
    }
}
