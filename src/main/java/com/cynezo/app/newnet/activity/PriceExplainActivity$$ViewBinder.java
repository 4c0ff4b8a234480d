/*
 * Finds the close, price and wzdl views of a PriceExplainActivity, casts them into its fields, and
 * gives close and wzdl debounced click listeners that forward to onViewClicked. unbind nulls the
 * same three fields.
 */
package com.cynezo.app.newnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Because of the bound on T, subclasses of PriceExplainActivity can use this same binder.
 */
public class PriceExplainActivity$$ViewBinder<T extends PriceExplainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this description when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = finder.castView(view, R.id.close, "field 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // price only displays text, so it gets no listener.
        target.price = finder.castView(finder.findRequiredView(source, R.id.price, "field 'price'"), R.id.price, "field 'price'");
        view = finder.findRequiredView(source, R.id.wzdl, "field 'wzdl' and method 'onViewClicked'");
        target.wzdl = finder.castView(view, R.id.wzdl, "field 'wzdl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field that bind set.
     */
    @Override
    public void unbind(T target) {
        target.close = null;
        target.price = null;
        target.wzdl = null;
    }
}
