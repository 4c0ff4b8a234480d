/*
 * Binds LoginActivity's layout views into its fields and routes their clicks to the activity's
 * onClick. bind resolves each id from the source in turn, casts the view into the matching target
 * field and, for four of the five views, attaches a click listener that forwards to
 * target.onClick. unbind clears the same five fields, so the fields only hold views between bind
 * and unbind.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.viewpagerfragment.LoginCycleView;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.login_text, "field 'loginText' and method 'onClick'");
    target.loginText = finder.castView(view, R.id.login_text, "field 'loginText'");
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself, so
    // a double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is only assigned to its field and gets no click listener, unlike the other four
    // views.
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.login_text1, "field 'login_text1' and method 'onClick'");
    target.login_text1 = finder.castView(view, R.id.login_text1, "field 'login_text1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind; listeners attached to those views are left in place.
   */
  @Override public void unbind(T target) {
    target.loginText = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.viewpager = null;
    target.login_text1 = null;
  }
}
