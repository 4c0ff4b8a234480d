/*
 * Finds the course-name text view and the nested list in an outer row's layout and stores them on
 * the row holder. A missing id makes bind fail with the quoted field name.
 */
package com.cynezo.app.classroom.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewKetangIndexAdapter$Holder$$ViewBinder<T extends NewKetangIndexAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_name, "field 'courseName'");
    target.courseName = finder.castView(view, R.id.course_name, "field 'courseName'");
    view = finder.findRequiredView(source, R.id.item_rv, "field 'itemRv'");
    target.itemRv = finder.castView(view, R.id.item_rv, "field 'itemRv'");
  }

  /**
   * Clears both fields so the holder no longer refers to the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.courseName = null;
    target.itemRv = null;
  }
}
