/*
 * Connects the seven view fields of IdentitiyActivity to layout views by id, and clears them again
 * on unbind. Each lookup uses findRequiredView, which fails when the id is missing from the
 * layout. The quoted field name is used in that failure message.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class IdentitiyActivity$$ViewBinder<T extends com.cynezo.app.ui.IdentitiyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view by id and then casts it to the declared type of the field.
    view = finder.findRequiredView(source, R.id.room_teacher, "field 'roomTeacher'");
    target.roomTeacher = finder.castView(view, R.id.room_teacher, "field 'roomTeacher'");
    view = finder.findRequiredView(source, R.id.room_student, "field 'roomStudent'");
    target.roomStudent = finder.castView(view, R.id.room_student, "field 'roomStudent'");
    view = finder.findRequiredView(source, R.id.room_worker, "field 'roomWorker'");
    target.roomWorker = finder.castView(view, R.id.room_worker, "field 'roomWorker'");
    view = finder.findRequiredView(source, R.id.activity_back, "field 'back'");
    target.back = finder.castView(view, R.id.activity_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.is_teacher, "field 'isTeacher'");
    target.isTeacher = finder.castView(view, R.id.is_teacher, "field 'isTeacher'");
    view = finder.findRequiredView(source, R.id.is_student, "field 'isStudent'");
    target.isStudent = finder.castView(view, R.id.is_student, "field 'isStudent'");
    view = finder.findRequiredView(source, R.id.is_worker, "field 'isWorker'");
    target.isWorker = finder.castView(view, R.id.is_worker, "field 'isWorker'");
  }

  /**
   * Nulls every bound reference so the activity keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.roomTeacher = null;
    target.roomStudent = null;
    target.roomWorker = null;
    target.back = null;
    target.isTeacher = null;
    target.isStudent = null;
    target.isWorker = null;
  }
}
