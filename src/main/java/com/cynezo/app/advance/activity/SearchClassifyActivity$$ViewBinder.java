/*
 * Connects SearchClassifyActivity's annotated fields to views in its layout. bind looks up the
 * back button, grid and title by resource id, stores each on the target, and sends back-button
 * taps to onViewClicked. unbind clears the same three fields. Every lookup is required, so the
 * layout must already be set and hold all three ids.
 */
package com.cynezo.app.advance.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SearchClassifyActivity$$ViewBinder<T extends com.cynezo.app.advance.activity.SearchClassifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.create_des_back, "field 'createDesBack' and method 'onViewClicked'");
        target.createDesBack = finder.castView(view, R.id.create_des_back, "field 'createDesBack'");
        // The debouncing listener suppresses rapid repeat taps, so a burst of taps calls
        // onViewClicked once rather than several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked();
            }
        });
        target.gvClassify = finder.castView(finder.findRequiredView(source, R.id.gv_classify, "field 'gvClassify'"), R.id.gv_classify, "field 'gvClassify'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.createDesBack = null;
        target.gvClassify = null;
        target.tvTitle = null;
    }
}
