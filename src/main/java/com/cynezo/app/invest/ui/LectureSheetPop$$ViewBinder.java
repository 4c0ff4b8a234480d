/*
 * Finds LectureSheetPop's four text views by id, stores them in the activity's fields and sends
 * every one of their clicks to the activity's single onViewClicked handler. Each lookup is
 * required, so bind fails if the layout lacks any of the ids. It must therefore run after the
 * content view is set. unbind nulls the same four fields.
 */
package com.cynezo.app.invest.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class LectureSheetPop$$ViewBinder<T extends LectureSheetPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a fast double tap does not send a second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onViewClicked'");
    target.tvOver = finder.castView(view, R.id.tv_over, "field 'tvOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvOver = null;
    target.tvDelete = null;
    target.tvCancel = null;
  }
}
