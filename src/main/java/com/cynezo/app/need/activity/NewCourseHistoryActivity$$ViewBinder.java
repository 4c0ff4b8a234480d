/*
 * Binds NewCourseHistoryActivity's back button, recycler view, refresh layout and scroll view to
 * its fields, and sends back-button clicks to the no-argument onViewClicked(). unbind clears the
 * same four fields.
 */
package com.cynezo.app.need.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewCourseHistoryActivity$$ViewBinder<T extends com.cynezo.app.need.activity.NewCourseHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_history_back, "field 'courseHistoryBack' and method 'onViewClicked'");
    target.courseHistoryBack = finder.castView(view, R.id.course_history_back, "field 'courseHistoryBack'");
    // The clicked view is dropped because the target's handler takes no argument.
    // DebouncingOnClickListener ignores taps that follow too quickly after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each required lookup fails with a message naming the quoted field if the id is missing from
    // the layout.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.frefeshlayout = finder.castView(finder.findRequiredView(source, R.id.frefeshlayout, "field 'frefeshlayout'"), R.id.frefeshlayout, "field 'frefeshlayout'");
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
  }

  @Override
  public void unbind(T target) {
    target.courseHistoryBack = null;
    target.recyclerView = null;
    target.frefeshlayout = null;
    target.sv = null;
  }
}
