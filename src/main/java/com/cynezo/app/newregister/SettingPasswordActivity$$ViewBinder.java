/*
 * Wires the password-setup screen's views into the activity's fields and routes clicks from the
 * back button, the eye toggle and the next button to the single onViewClicked handler. bind runs
 * against an already inflated layout, and each lookup is required, so a missing id fails at bind
 * time; unbind clears the same four fields.
 */
package com.cynezo.app.newregister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SettingPasswordActivity$$ViewBinder<T extends SettingPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view variable is reused for every lookup, so each listener is attached before
    // the next findRequiredView reassigns it.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The password field only gets its reference stored and no click listener.
    view = finder.findRequiredView(source, R.id.setpsw_et, "field 'setpswEt'");
    target.setpswEt = finder.castView(view, R.id.setpsw_et, "field 'setpswEt'");
    view = finder.findRequiredView(source, R.id.eye, "field 'eye' and method 'onViewClicked'");
    target.eye = finder.castView(view, R.id.eye, "field 'eye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.setpswEt = null;
    target.eye = null;
    target.nextBtn = null;
  }
}
