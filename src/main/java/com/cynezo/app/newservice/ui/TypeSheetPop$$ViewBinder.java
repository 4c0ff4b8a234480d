/*
 * Binds the three controls of a TypeSheetPop to its fields and sends all of their clicks to its
 * onViewClicked, which branches on view id; unbind nulls the same three fields.
 */
package com.cynezo.app.newservice.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class TypeSheetPop$$ViewBinder<T extends TypeSheetPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewCancel is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.view_cancel, "field 'viewCancel' and method 'onViewClicked'");
    target.viewCancel = view;
    // Debouncing collapses rapid repeated taps, so onViewClicked, which finishes the activity, is
    // entered once per gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_resume_scan, "field 'btResumeScan' and method 'onViewClicked'");
    target.btResumeScan = finder.castView(view, R.id.bt_resume_scan, "field 'btResumeScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.viewCancel = null;
    target.btResumeScan = null;
    target.close = null;
  }
}
