/*
 * Binds the eleven view fields of ShareToServiceActivity to views found by id in the given source,
 * and routes clicks on base_back, iv_right and bt_save to the target's onViewClicked. bind must
 * run before the activity touches any of these fields. unbind clears the same eleven fields.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ShareToServiceActivity$$ViewBinder<T extends com.cynezo.app.newservice.activity.ShareToServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing, and the description names the
    // field and method for the error message. castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing wrapper drops a click that comes too close after the last one. So a fast
    // double tap on save runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view without a click handler is found and cast in one expression, because no listener
    // needs the plain View.
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.baseTitleRight = finder.castView(finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'"), R.id.base_title_right, "field 'baseTitleRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.recyclerviewX = finder.castView(finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'"), R.id.base_rv, "field 'recyclerviewX'");
    target.ivNull = finder.castView(finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'"), R.id.iv_null, "field 'ivNull'");
    target.tvNull = finder.castView(finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'"), R.id.tv_null, "field 'tvNull'");
    target.lineNull = finder.castView(finder.findRequiredView(source, R.id.line_null, "field 'lineNull'"), R.id.line_null, "field 'lineNull'");
    target.companyLlSure = finder.castView(finder.findRequiredView(source, R.id.company_ll_sure, "field 'companyLlSure'"), R.id.company_ll_sure, "field 'companyLlSure'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = finder.castView(view, R.id.bt_save, "field 'btSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the references to the activity's views. Any use of them
    // after unbind hits null.
    target.baseBack = null;
    target.baseTitle = null;
    target.baseTitleRight = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.recyclerviewX = null;
    target.ivNull = null;
    target.tvNull = null;
    target.lineNull = null;
    target.companyLlSure = null;
    target.btSave = null;
  }
}
