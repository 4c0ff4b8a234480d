/*
 * ButterKnife binder for BaseUseCouponListActivity. bind looks up four required views by id, casts
 * each into the target's package-private field, and routes clicks on the back and confirm views to
 * onViewClicked; unbind nulls the same four fields. Each lookup's description string names the
 * field and method, and ButterKnife puts it in the error it raises when a required view is
 * missing.
 */
package com.cynezo.app.need.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class BaseUseCouponListActivity$$ViewBinder<T extends BaseUseCouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'");
    target.recyclerviewX = finder.castView(view, R.id.base_rv, "field 'recyclerviewX'");
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.recyclerviewX = null;
    target.llConfirm = null;
  }
}
