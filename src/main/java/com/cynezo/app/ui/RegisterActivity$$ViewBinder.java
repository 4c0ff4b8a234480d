/*
 * Binds the registration screen's views and routes their clicks to RegisterActivity.onClick. bind
 * looks up four views by id and stores three of them in fields, while rel_back only gets a
 * listener. Every listener is a ButterKnife DebouncingOnClickListener that forwards the clicked
 * view to target.onClick, so a single switch on the view id in the activity handles all four.
 * unbind clears the three stored fields plus btn_register, and leaves the listeners attached to
 * the views.
 */
package com.cynezo.app.ui;

import android.view.View;

import com.cynezo.app.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reg_phone, "field 'ed_phone' and method 'onClick'");
    target.ed_phone = finder.castView(view, R.id.reg_phone, "field 'ed_phone'");
    // The debouncing listener suppresses a second click delivered in quick succession, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sms_code, "field 'ed_sms_code'");
    target.ed_sms_code = finder.castView(view, R.id.sms_code, "field 'ed_sms_code'");
    view = finder.findRequiredView(source, R.id.btn_sms, "field 'btn_sms' and method 'onClick'");
    target.btn_sms = finder.castView(view, R.id.btn_sms, "field 'btn_sms'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // rel_back has no field here, so the view is used only to attach its listener, and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rel_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ed_phone = null;
    target.ed_sms_code = null;
    target.btn_sms = null;
    target.btn_register = null;
  }
}
