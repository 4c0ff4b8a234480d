/*
 * Binds BottomSheetPop's grid, cancel text and cancel overlay, and sends clicks on both cancel
 * views to its no-argument onClick, which closes the sheet. unbind clears the same three fields
 * when the activity is destroyed.
 */
package com.cynezo.app.company;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class BottomSheetPop$$ViewBinder<T extends BottomSheetPop> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.bottomSheetGv = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.bottom_sheet_gv, "field 'bottomSheetGv'"), R.id.bottom_sheet_gv, "field 'bottomSheetGv'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped because the target's onClick takes no argument.
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.view_cancel, "field 'view_cancel' and method 'onClick'");
        // No cast is needed, since the field is declared as a plain View.
        target.view_cancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Called through ButterKnife.unbind in the activity's onDestroy.
        target.bottomSheetGv = null;
        target.tvCancel = null;
        target.view_cancel = null;
    }
}
