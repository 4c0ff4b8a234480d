/*
 * Binds the bottom-sheet activity's views for ButterKnife. bind looks up each required view by its
 * id in the source, casts it into the target's field and gives the cancel row and the cancel view
 * debounced click listeners that both call the target's onClick. unbind nulls all three fields, so
 * the target no longer holds the views.
 */
package com.cynezo.app.newservice.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ServiceBottomSheetPop$$ViewBinder<T extends com.cynezo.app.newservice.ui.ServiceBottomSheetPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_sheet_gv, "field 'bottomSheetGv'");
    target.bottomSheetGv = finder.castView(view, R.id.bottom_sheet_gv, "field 'bottomSheetGv'");
    // The description string is what ButterKnife reports if this id is absent from the layout.
    view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rl_cancel' and method 'onClick'");
    target.rl_cancel = finder.castView(view, R.id.rl_cancel, "field 'rl_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.view_cancel, "field 'view_cancel' and method 'onClick'");
    // view_cancel is declared as a plain View, so it is assigned without a cast.
    target.view_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.bottomSheetGv = null;
    target.rl_cancel = null;
    target.view_cancel = null;
  }
}
