/*
 * Binds BaseMyCouponListActivity's five fields to views in its layout. Each id is found with
 * findRequiredView, cast to the field's type and stored on target, and unbind sets the same fields
 * back to null. The back icon and tv_look get debounced listeners that forward to onViewClicked,
 * which switches on the view id. A missing id makes bind fail, and the error quotes the field
 * description.
 */
package com.cynezo.app.need.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class BaseMyCouponListActivity$$ViewBinder<T extends BaseMyCouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'");
    target.recyclerviewX = finder.castView(view, R.id.base_rv, "field 'recyclerviewX'");
    // llAll is only stored here and gets no click listener.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tv_look' and method 'onViewClicked'");
    target.tv_look = finder.castView(view, R.id.tv_look, "field 'tv_look'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.recyclerviewX = null;
    target.llAll = null;
    target.tv_look = null;
  }
}
