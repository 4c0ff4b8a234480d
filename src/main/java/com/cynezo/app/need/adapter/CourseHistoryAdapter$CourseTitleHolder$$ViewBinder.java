/*
 * Binds the heading text and title row of CourseHistoryAdapter.CourseTitleHolder from
 * course_history_item_title, and nulls them in unbind. Unlike the today and seven-day binders it
 * looks up no nested list, because that holder only shows a heading.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CourseHistoryAdapter$CourseTitleHolder$$ViewBinder<T extends com.cynezo.app.need.adapter.CourseHistoryAdapter.CourseTitleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.course_history_title, "field 'courseHistoryTitle'");
    target.courseHistoryTitle = finder.castView(view, R.id.course_history_title, "field 'courseHistoryTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
  }

  @Override
  public void unbind(T target) {
    target.courseHistoryTitle = null;
    target.rlTitle = null;
  }
}
