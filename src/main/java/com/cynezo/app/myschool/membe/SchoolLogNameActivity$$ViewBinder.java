/*
 * Wires the SchoolLogNameActivity screen's back button, name text and image fields to their views
 * by resource id. Clicks on the back button are forwarded to the target's onClick through a
 * debouncing listener. A missing id makes findRequiredView throw. unbind nulls all three fields.
 */
package com.cynezo.app.myschool.membe;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SchoolLogNameActivity$$ViewBinder<T extends SchoolLogNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_back, "field 'setBack' and method 'onClick'");
    target.setBack = finder.castView(view, R.id.set_back, "field 'setBack'");
    // Rapid repeat clicks are dropped, so one double tap calls onClick, and therefore finish, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.setBack = null;
    target.name = null;
    target.img = null;
  }
}
