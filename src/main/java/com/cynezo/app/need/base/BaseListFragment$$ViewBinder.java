/*
 * Connects BaseListFragment's view fields to the views in its layout, and sends taps on the back
 * and right icons to its onViewClicked. bind looks up each id in source, casts the view to the
 * field's type and stores it on target. unbind sets the same five fields back to null, so the
 * fragment no longer holds those views. Every lookup is required, so a layout missing one of these
 * ids fails inside bind, and the error names the quoted field.
 */
package com.cynezo.app.need.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both clickable views get the same kind of debounced listener, which passes the tapped view
    // on, so onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'");
    target.recyclerviewX = finder.castView(view, R.id.base_rv, "field 'recyclerviewX'");
    view = finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'");
    target.baseRlTitle = finder.castView(view, R.id.base_rl_title, "field 'baseRlTitle'");
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.ivRight = null;
    target.baseTitle = null;
    target.recyclerviewX = null;
    target.baseRlTitle = null;
  }
}
