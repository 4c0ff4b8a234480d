/*
 * Binds the login screen's views to its fields and its click handler. bind looks up each required
 * view by id in source through the finder and casts it into the matching field of target. For the
 * five clickable ids it also attaches a debouncing listener that forwards to target.onClick.
 * unbind nulls the eight fields that bind set, so fields are valid only between the two calls.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class LoginsActivity$$ViewBinder<T extends com.cynezo.app.ui.LoginsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same view variable is reused for every lookup. Each description string names the field
   * and/or method that needed the view, so a missing id reports what asked for it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = (EditText) finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = (TextView) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // DebouncingOnClickListener drops rapid repeat clicks, so doClick reaches target.onClick once
    // per burst. onClick then chooses its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = (LinearLayout) finder.castView(view, R.id.main_layout, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.phone_img, "field 'phoneImg'");
    target.phoneImg = (ImageView) finder.castView(view, R.id.phone_img, "field 'phoneImg'");
    view = finder.findRequiredView(source, R.id.password_img, "field 'passwordImg'");
    target.passwordImg = (ImageView) finder.castView(view, R.id.password_img, "field 'passwordImg'");
    view = finder.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onClick'");
    target.phoneLayout = (RelativeLayout) finder.castView(view, R.id.phone_layout, "field 'phoneLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout' and method 'onClick'");
    target.passwordLayout = (RelativeLayout) finder.castView(view, R.id.password_layout, "field 'passwordLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_forgetpsw and back have no field, so only a listener is attached, and unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.btn_forgetpsw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears each bound field so target stops holding the views. The click listeners set in bind
   * stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.btnLogin = null;
    target.mainLayout = null;
    target.phoneImg = null;
    target.passwordImg = null;
    target.phoneLayout = null;
    target.passwordLayout = null;
  }
}
