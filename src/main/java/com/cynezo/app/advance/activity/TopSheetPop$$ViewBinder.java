/*
 * Connects TopSheetPop's grid, cancel area and category label to views found by id in its layout,
 * and routes cancel taps to onViewClicked with the tapped view; unbind nulls the three fields.
 * Every lookup is required, so the layout must contain all three ids.
 */
package com.cynezo.app.advance.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class TopSheetPop$$ViewBinder<T extends com.cynezo.app.advance.activity.TopSheetPop> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.bottomSheetGv = finder.castView(finder.findRequiredView(source, R.id.bottom_sheet_gv, "field 'bottomSheetGv'"), R.id.bottom_sheet_gv, "field 'bottomSheetGv'");
        view = finder.findRequiredView(source, R.id.view_cancel, "field 'viewCancel' and method 'onViewClicked'");
        // viewCancel is kept as a plain View, so no cast is needed before the click listener is
        // attached to it.
        target.viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.cateName = finder.castView(finder.findRequiredView(source, R.id.cate_name, "field 'cateName'"), R.id.cate_name, "field 'cateName'");
    }

    @Override
    public void unbind(T target) {
        target.bottomSheetGv = null;
        target.viewCancel = null;
        target.cateName = null;
    }
}
