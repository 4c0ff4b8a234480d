/*
 * Binds FileSheetPop's views once its layout is inflated. bind looks up three required views in
 * the source, stores them in the target's fields and sends clicks on two of them to the target's
 * onViewClicked. unbind clears the same three fields.
 */
package com.cynezo.app.other;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class FileSheetPop$$ViewBinder<T extends FileSheetPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_cancel, "field 'viewCancel' and method 'onViewClicked'");
    target.viewCancel = view;
    // The debouncing listener drops rapid repeat clicks. Both clickable views share one handler,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_resume_scan, "field 'btResumeScan' and method 'onViewClicked'");
    target.btResumeScan = finder.castView(view, R.id.bt_resume_scan, "field 'btResumeScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tv_copy'");
    target.tv_copy = finder.castView(view, R.id.tv_copy, "field 'tv_copy'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views. The click listeners set in
    // bind stay attached to the views.
    target.viewCancel = null;
    target.btResumeScan = null;
    target.tv_copy = null;
  }
}
