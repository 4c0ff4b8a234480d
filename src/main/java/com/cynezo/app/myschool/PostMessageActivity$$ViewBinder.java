/*
 * Binds the views of PostMessageActivity's layout into its fields and sends taps on some of them
 * to the activity's single click handler, using ButterKnife. bind looks up each id in source
 * through the finder and casts the view into the target field. Where a click handler is declared,
 * it also attaches a DebouncingOnClickListener. unbind clears the same ten fields, so the activity
 * stops holding those views once binding is released.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Binds the layout's views into the activity. Only base_back, iv_right, ll_right, rl_check and
 * bt_save get click listeners, all routed to onViewClicked. The other views are bound as fields only.
 */
public class PostMessageActivity$$ViewBinder<T extends PostMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing base_back stops binding here instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRight is bound as a field only and gets no listener, even though it sits in the same title
    // bar as the clickable views.
    target.tvRight = finder.castView(finder.findRequiredView(source, R.id.base_title_right, "field 'tvRight'"), R.id.base_title_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onViewClicked'");
    target.ll_right = finder.castView(view, R.id.ll_right, "field 'll_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_check, "field 'rl_check' and method 'onViewClicked'");
    target.rl_check = finder.castView(view, R.id.rl_check, "field 'rl_check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    // The list view is stored as recyclerviewX; the activity's initView configures it, so binding
    // must finish before initView runs.
    target.recyclerviewX = finder.castView(finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'"), R.id.base_rv, "field 'recyclerviewX'");
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.company_ll_sure = finder.castView(finder.findRequiredView(source, R.id.company_ll_sure, "field 'company_ll_sure'"), R.id.company_ll_sure, "field 'company_ll_sure'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onViewClicked'");
    target.bt_save = finder.castView(view, R.id.bt_save, "field 'bt_save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the ten fields that bind assigned; the listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ll_right = null;
    target.rl_check = null;
    target.baseTitle = null;
    target.recyclerviewX = null;
    target.baseRlTitle = null;
    target.company_ll_sure = null;
    target.bt_save = null;
  }
}
