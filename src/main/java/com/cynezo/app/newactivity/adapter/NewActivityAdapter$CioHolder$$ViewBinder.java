/*
 * Assigns a CioHolder's four view fields from its row and clears them again: bind finds each id in
 * the source and casts the view to the field's type, and unbind nulls the four fields.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewActivityAdapter$CioHolder$$ViewBinder<T extends NewActivityAdapter.CioHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A layout lacking any of these ids makes bind throw, with the field named in the exception
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.activity_rl, "field 'activityRl'");
    target.activityRl = finder.castView(view, R.id.activity_rl, "field 'activityRl'");
    view = finder.findRequiredView(source, R.id.activity_rv, "field 'activityRv'");
    target.activityRv = finder.castView(view, R.id.activity_rv, "field 'activityRv'");
    view = finder.findRequiredView(source, R.id.activity_bottom, "field 'activityBottom'");
    target.activityBottom = finder.castView(view, R.id.activity_bottom, "field 'activityBottom'");
  }

  /**
   * Only the holder's fields are cleared; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.activityRl = null;
    target.activityRv = null;
    target.activityBottom = null;
  }
}
