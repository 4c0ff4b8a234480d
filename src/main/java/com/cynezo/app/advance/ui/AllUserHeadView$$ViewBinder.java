/*
 * On bind, takes the lv_class_room_head_top view from the source as AllUserHeadView's
 * mRecyclerView, throwing if it is absent; unbind sets the field to null.
 */
package com.cynezo.app.advance.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AllUserHeadView$$ViewBinder<T extends AllUserHeadView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_class_room_head_top, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.lv_class_room_head_top, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
