/*
 * Copies the student form's views out of the inflated layout into StudentActivity's
 * package-visible fields, and clears them again. bind looks up each of six required ids through
 * the ButterKnife finder, casts the view to the field's widget type and assigns it. unbind nulls
 * the same six fields so the activity stops holding the views.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class StudentActivity$$ViewBinder<T extends com.cynezo.app.ui.StudentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here
   * instead of leaving a null field; the quoted text names the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_back, "field 'activityBack'");
    target.activityBack = (ImageView) finder.castView(view, R.id.activity_back, "field 'activityBack'");
    view = finder.findRequiredView(source, R.id.ed_college, "field 'edCollege'");
    target.edCollege = (EditText) finder.castView(view, R.id.ed_college, "field 'edCollege'");
    view = finder.findRequiredView(source, R.id.ed_major, "field 'edMajor'");
    target.edMajor = (EditText) finder.castView(view, R.id.ed_major, "field 'edMajor'");
    view = finder.findRequiredView(source, R.id.student_ji, "field 'studentJi'");
    target.studentJi = (TextView) finder.castView(view, R.id.student_ji, "field 'studentJi'");
    view = finder.findRequiredView(source, R.id.switch_re, "field 'switchRe'");
    target.switchRe = (RelativeLayout) finder.castView(view, R.id.switch_re, "field 'switchRe'");
    view = finder.findRequiredView(source, R.id.btn_student, "field 'btnStudent'");
    target.btnStudent = (Button) finder.castView(view, R.id.btn_student, "field 'btnStudent'");
  }

  @Override public void unbind(T target) {
    target.activityBack = null;
    target.edCollege = null;
    target.edMajor = null;
    target.studentJi = null;
    target.switchRe = null;
    target.btnStudent = null;
  }
}
