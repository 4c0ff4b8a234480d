/*
 * Wires the name-entry screen's views to the fields of a CepingMultipleNameActivity through
 * ButterKnife. bind looks up each required view by id from the source, casts it into the matching
 * field, and routes clicks on the back image and the finish button to the activity's single
 * onClick. unbind clears the same five fields.
 */
package com.cynezo.app.classroomtest.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CepingMultipleNameActivity$$ViewBinder<T extends com.cynezo.app.classroomtest.activity.CepingMultipleNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with the id, so the
    // layout and the field must keep the same id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener swallows rapid repeat clicks, so a fast double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views only get fields and no click handler; the text field is watched by the
    // activity itself.
    target.etQuestion = finder.castView(finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'"), R.id.et_question, "field 'etQuestion'");
    target.tvContainer = finder.castView(finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'"), R.id.tv_container, "field 'tvContainer'");
    target.tvInputNum = finder.castView(finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'"), R.id.tv_input_num, "field 'tvInputNum'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields lets the activity drop its view references once it is unbound.
    target.back = null;
    target.btnOver = null;
    target.etQuestion = null;
    target.tvContainer = null;
    target.tvInputNum = null;
  }
}
