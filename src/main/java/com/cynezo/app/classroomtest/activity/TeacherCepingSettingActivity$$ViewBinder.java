/*
 * Binds the settings screen's seven view fields by id, and attaches click handlers to four of them
 * (back, btn_over, linear and scope) that call the activity's onViewClicked. The lookups are
 * required, so the layout must contain every id. unbind nulls all seven fields again so the
 * activity no longer holds the views.
 */
package com.cynezo.app.classroomtest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class TeacherCepingSettingActivity$$ViewBinder<T extends TeacherCepingSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and a view of the wrong type makes castView fail.
    // Either error names the field from the description.
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack' and method 'onViewClicked'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    // Each clickable view gets its own DebouncingOnClickListener, which guards against rapid
    // repeated taps, all sharing one target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are cast and stored without a listener.
    target.textRight = finder.castView(finder.findRequiredView(source, R.id.text_right, "field 'textRight'"), R.id.text_right, "field 'textRight'");
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear' and method 'onViewClicked'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.num = finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.scope, "field 'scope' and method 'onViewClicked'");
    target.scope = finder.castView(view, R.id.scope, "field 'scope'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.DownBack = null;
    target.textRight = null;
    target.btnOver = null;
    target.name = null;
    target.linear = null;
    target.num = null;
    target.scope = null;
  }
}
