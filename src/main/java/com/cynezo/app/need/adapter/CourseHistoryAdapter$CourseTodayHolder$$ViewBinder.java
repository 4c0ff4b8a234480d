/*
 * Binds CourseHistoryAdapter.CourseTodayHolder's heading text, nested RecyclerView and title row
 * to views in course_history_item, and nulls them in unbind. Each lookup throws with the field
 * name if its id is missing. The holder's constructor sets a layout manager on mListView right
 * after binding, so the view must exist.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CourseHistoryAdapter$CourseTodayHolder$$ViewBinder<T extends com.cynezo.app.need.adapter.CourseHistoryAdapter.CourseTodayHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.course_history_title, "field 'courseHistoryTitle'");
    target.courseHistoryTitle = finder.castView(view, R.id.course_history_title, "field 'courseHistoryTitle'");
    // The id course_history_lv is stored in the field mListView, which is the name any error
    // message uses.
    view = finder.findRequiredView(source, R.id.course_history_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.course_history_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
  }

  @Override
  public void unbind(T target) {
    target.courseHistoryTitle = null;
    target.mListView = null;
    target.rlTitle = null;
  }
}
