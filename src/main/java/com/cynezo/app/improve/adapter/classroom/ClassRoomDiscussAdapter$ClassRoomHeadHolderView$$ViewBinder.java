/*
 * ButterKnife binder for ClassRoomDiscussAdapter.ClassRoomHeadHolderView. bind finds the required
 * cr_head_top_layout view in source, casts it to ClassRoomDiscussTopLayout and stores it in
 * crHeadTopLayout. unbind clears that field again.
 */
package com.cynezo.app.improve.adapter.classroom;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.ClassRoomDiscussTopLayout;

public class ClassRoomDiscussAdapter$ClassRoomHeadHolderView$$ViewBinder<T extends ClassRoomDiscussAdapter.ClassRoomHeadHolderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cr_head_top_layout, "field 'crHeadTopLayout'");
    target.crHeadTopLayout = finder.<ClassRoomDiscussTopLayout>castView(view, R.id.cr_head_top_layout, "field 'crHeadTopLayout'");
  }

  @Override public void unbind(T target) {
    target.crHeadTopLayout = null;
  }
}
