/*
 * Binds SelectTeacherAdapter.SelectTeacherHolder by looking up the teacher text and state
 * TextViews by id and casting each to its field. The item area's click is wired to the holder's
 * select method. unbind nulls the two fields, and the click listener stays on the view.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SelectTeacherAdapter$SelectTeacherHolder$$ViewBinder<T extends SelectTeacherAdapter.SelectTeacherHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_select_teacher, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select_teacher, "field 'tvSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_teacher_state, "field 'tvSelectTeacherState'");
    target.tvSelectTeacherState = finder.castView(view, R.id.tv_select_teacher_state, "field 'tvSelectTeacherState'");
    // The click area is looked up by id under the same source and must exist in the row layout.
    view = (View) finder.findRequiredView(source, R.id.real_item_select_cio_area, "method 'select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.select();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvSelect = null;
    target.tvSelectTeacherState = null;
  }
}
