/*
 * Connects the list screen's fields to views in its layout and sends clicks to the screen's
 * handler. bind looks up each required view by id in source, casts it to the field's type, and
 * stores it on the target. Three of the views (base_back, iv_right and service_content_post) get a
 * debouncing click listener that forwards to onViewClicked. unbind clears the same nine fields.
 */
package com.cynezo.app.invest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The T bound lets this binder serve VentureCapitalListActivity and any subclass of it, whose
 * inherited fields it fills.
 */
public class VentureCapitalListActivity$$ViewBinder<T extends VentureCapitalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the
    // description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener because the screen only reads or changes them.
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_title_right, "field 'base_title_right'");
    target.base_title_right = finder.castView(view, R.id.base_title_right, "field 'base_title_right'");
    // The layout id base_rv is bound to the field recyclerviewX, so the field name does not follow
    // the id.
    view = finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'");
    target.recyclerviewX = finder.castView(view, R.id.base_rv, "field 'recyclerviewX'");
    view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
    target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = finder.castView(view, R.id.iv_null, "field 'iv_null'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
    target.tv_null = finder.castView(view, R.id.tv_null, "field 'tv_null'");
    view = finder.findRequiredView(source, R.id.service_content_post, "field 'service_content_post' and method 'onViewClicked'");
    target.service_content_post = finder.castView(view, R.id.service_content_post, "field 'service_content_post'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.iv_right = null;
    target.baseTitle = null;
    target.base_title_right = null;
    target.recyclerviewX = null;
    target.line_null = null;
    target.iv_null = null;
    target.tv_null = null;
    target.service_content_post = null;
  }
}
