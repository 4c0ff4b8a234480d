/*
 * Connects the password-reset screen's views to its fields. bind looks up each required view by id
 * and casts it into the matching field on the target. Clicks on the back button, eye icon and next
 * button go through a debouncing listener to the one onViewClicked handler. unbind sets the same
 * four fields back to null so the screen stops holding the views.
 */
package com.cynezo.app.newlogin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SettingNewPswActivity$$ViewBinder<T extends SettingNewPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field only gets a field reference and no click listener; typing in it is handled by
    // the activity's own text watcher.
    target.setpswEt = finder.castView(finder.<View>findRequiredView(source, R.id.setpsw_et, "field 'setpswEt'"), R.id.setpsw_et, "field 'setpswEt'");
    view = finder.findRequiredView(source, R.id.eye, "field 'eye' and method 'onViewClicked'");
    target.eye = finder.castView(view, R.id.eye, "field 'eye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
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
