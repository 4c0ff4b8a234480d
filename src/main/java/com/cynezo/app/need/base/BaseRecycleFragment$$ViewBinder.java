/*
 * Wires a BaseRecycleFragment's views through ButterKnife. bind looks up the required recycler
 * view and empty-state layout in the source, casts them into the target's fields and routes clicks
 * on the empty-state layout to onViewClicked. unbind clears both fields so the target no longer
 * holds the views.
 */
package com.cynezo.app.need.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class BaseRecycleFragment$$ViewBinder<T extends com.cynezo.app.need.base.BaseRecycleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ll_null, "field 'llNull' and method 'onViewClicked'");
        target.llNull = (LinearLayout) finder.castView(view, R.id.ll_null, "field 'llNull'");
        // The debouncing listener filters out repeated back-to-back clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.llNull = null;
    }
}
