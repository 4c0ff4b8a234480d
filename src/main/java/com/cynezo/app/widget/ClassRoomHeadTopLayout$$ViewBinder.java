/*
 * Wires ClassRoomHeadTopLayout to its inflated views. bind finds the RecyclerView by id and stores
 * it in lvContent, and makes taps on the button call findPersonClick through a debouncing
 * listener. unbind clears lvContent again.
 */
package com.cynezo.app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ClassRoomHeadTopLayout$$ViewBinder<T extends ClassRoomHeadTopLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_class_room_head_top, "field 'lvContent'");
    target.lvContent = finder.castView(view, R.id.lv_class_room_head_top, "field 'lvContent'");
    view = finder.findRequiredView(source, R.id.btn_class_room_head_top, "method 'findPersonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.findPersonClick();
      }
    });
  }

  /**
   * Only the field is cleared; the click listener set in bind stays on the button.
   */
  @Override public void unbind(T target) {
    target.lvContent = null;
  }
}
