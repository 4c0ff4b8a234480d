/*
 * Connects ForgetPassActivity's views to its fields and its click handler. bind looks up each view
 * by resource id, stores it in the matching field, and sends clicks on both buttons to
 * target.onClick. unbind clears the four fields so the views can be released.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

import net.qiujuer.genius.ui.widget.Button;

public class ForgetPassActivity$$ViewBinder<T extends com.cynezo.app.ui.ForgetPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so the layout must
    // contain all four views.
    view = finder.findRequiredView(source, R.id.reg_phone, "field 'ed_phone'");
    target.ed_phone = finder.castView(view, R.id.reg_phone, "field 'ed_phone'");
    view = finder.findRequiredView(source, R.id.sms_code, "field 'ed_sms_code'");
    target.ed_sms_code = finder.castView(view, R.id.sms_code, "field 'ed_sms_code'");
    view = finder.findRequiredView(source, R.id.btn_sms, "field 'btn_sms' and method 'onClick'");
    target.btn_sms = finder.castView(view, R.id.btn_sms, "field 'btn_sms'");
    // The debouncing listener drops repeat clicks fired in quick succession, so one rapid double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forg_next, "field 'btn_forg_next' and method 'onClick'");
    target.btn_forg_next = finder.castView(view, R.id.btn_forg_next, "field 'btn_forg_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ed_phone = null;
    target.ed_sms_code = null;
    target.btn_sms = null;
    target.btn_forg_next = null;
  }
}
