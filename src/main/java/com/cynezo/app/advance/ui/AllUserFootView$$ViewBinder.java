/*
 * Binds the foot_tv text view and the lv_class_room_head_foot list from the source into
 * AllUserFootView's footTv and mRecyclerView, throwing if either id is missing, and nulls both on
 * unbind.
 */
package com.cynezo.app.advance.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AllUserFootView$$ViewBinder<T extends AllUserFootView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.foot_tv, "field 'footTv'");
    target.footTv = finder.castView(view, R.id.foot_tv, "field 'footTv'");
    view = finder.findRequiredView(source, R.id.lv_class_room_head_foot, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.lv_class_room_head_foot, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.footTv = null;
    target.mRecyclerView = null;
  }
}
