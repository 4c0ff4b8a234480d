/*
 * Binds the school-or-class picker's four views to the activity's fields by id. Clicks on the left
 * and right icons go to onViewClicked through debouncing listeners, and unbind nulls the same four
 * fields. Each lookup is required, so the inflated layout must contain every id.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SwitchSchoolOrClassActivity$$ViewBinder<T extends com.cynezo.app.myschool.SwitchSchoolOrClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    // The view local is reused. It now holds right_iv, so the listener below attaches to that
    // icon.
    view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = finder.castView(view, R.id.right_iv, "field 'rightIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
  }

  @Override
  public void unbind(T target) {
    target.leftIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rv = null;
  }
}
