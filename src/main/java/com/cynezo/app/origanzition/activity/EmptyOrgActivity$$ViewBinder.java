/*
 * Binds EmptyOrgActivity's two image views and sends clicks on both to its single onViewClicked,
 * which tells them apart by view id. unbind nulls the two fields.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class EmptyOrgActivity$$ViewBinder<T extends EmptyOrgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onViewClicked'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    // DebouncingOnClickListener drops a click that arrives before ButterKnife re-enables clicks on
    // the next main-thread pass, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = finder.castView(view, R.id.iv2, "field 'iv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imageView1 = null;
    target.iv2 = null;
  }
}
