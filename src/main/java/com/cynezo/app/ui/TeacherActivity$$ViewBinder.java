/*
 * Connects the four view fields of a TeacherActivity to their layout views and releases them
 * again. bind looks up each view by resource id in the given source and casts it to the field's
 * type, and unbind sets the same four fields back to null.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class TeacherActivity$$ViewBinder<T extends TeacherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking one of these ids fails here instead of
   * leaving a field null; the quoted text names that field in the error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_back, "field 'activityBack'");
    target.activityBack = finder.castView(view, R.id.activity_back, "field 'activityBack'");
    view = finder.findRequiredView(source, R.id.ed_college, "field 'edCollege'");
    target.edCollege = finder.castView(view, R.id.ed_college, "field 'edCollege'");
    view = finder.findRequiredView(source, R.id.ed_major, "field 'edMajor'");
    target.edMajor = finder.castView(view, R.id.ed_major, "field 'edMajor'");
    view = finder.findRequiredView(source, R.id.btn_teacher, "field 'btnTeacher'");
    target.btnTeacher = finder.castView(view, R.id.btn_teacher, "field 'btnTeacher'");
  }

  @Override
  public void unbind(T target) {
    target.activityBack = null;
    target.edCollege = null;
    target.edMajor = null;
    target.btnTeacher = null;
  }
}
