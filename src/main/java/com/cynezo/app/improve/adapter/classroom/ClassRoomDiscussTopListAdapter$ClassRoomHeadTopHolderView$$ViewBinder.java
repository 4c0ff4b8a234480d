/*
 * ButterKnife binder for ClassRoomDiscussTopListAdapter.ClassRoomHeadTopHolderView. It binds the
 * post TextView and the clickable RelativeLayout of a topic row, and unbind clears both fields.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ClassRoomDiscussTopListAdapter$ClassRoomHeadTopHolderView$$ViewBinder<T extends ClassRoomDiscussTopListAdapter.ClassRoomHeadTopHolderView> implements ButterKnife.ViewBinder<T> {
  /**
   * Either lookup throws when its id is missing or the view has another type, naming the field in
   * the error message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_grid_class_room_post, "field 'tvItemPost'");
    target.tvItemPost = finder.<TextView>castView(view, R.id.tv_item_grid_class_room_post, "field 'tvItemPost'");
    view = finder.findRequiredView(source, R.id.tv_item_grid_class_room_ll, "field 'tv_item_grid_class_room_ll'");
    target.tv_item_grid_class_room_ll = finder.<RelativeLayout>castView(view, R.id.tv_item_grid_class_room_ll, "field 'tv_item_grid_class_room_ll'");
  }

  @Override public void unbind(T target) {
    target.tvItemPost = null;
    target.tv_item_grid_class_room_ll = null;
  }
}
