/*
 * Connects CourseHistoryActivity's four annotated fields to views in course_history_view, and
 * sends clicks on the back icon and the title to onViewClicked. bind requires each id to exist and
 * casts it to the field's type. unbind clears all four fields.
 */
package com.cynezo.app.need.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class CourseHistoryActivity$$ViewBinder<T extends CourseHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_history_back, "field 'courseHistoryBack' and method 'onViewClicked'");
    target.courseHistoryBack = finder.castView(view, R.id.course_history_back, "field 'courseHistoryBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets the same debounced listener as the back icon; onViewClicked decides what each
    // id does.
    view = finder.findRequiredView(source, R.id.course_history_title, "field 'courseHistoryTitle' and method 'onViewClicked'");
    target.courseHistoryTitle = finder.castView(view, R.id.course_history_title, "field 'courseHistoryTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh ids are bound without listeners. Paging events reach the activity
    // through the refresh listener it registers itself.
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.course_history_lv, "field 'mListView'"), R.id.course_history_lv, "field 'mListView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.course_history_rv, "field 'mRefreshLayout'"), R.id.course_history_rv, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.courseHistoryBack = null;
    target.courseHistoryTitle = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
