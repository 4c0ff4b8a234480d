/*
 * Connects a TodyHolder's rlTitle and todyrv fields to the views with ids rl_title and todyrv when
 * ButterKnife.bind runs in the holder's constructor; a missing id or wrong view type fails with
 * the quoted field name, and unbind nulls both fields.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewCourseHistoryAdapter$TodyHolder$$ViewBinder<T extends NewCourseHistoryAdapter.TodyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.todyrv, "field 'todyrv'");
    target.todyrv = finder.castView(view, R.id.todyrv, "field 'todyrv'");
  }

  @Override
  public void unbind(T target) {
    target.rlTitle = null;
    target.todyrv = null;
  }
}
