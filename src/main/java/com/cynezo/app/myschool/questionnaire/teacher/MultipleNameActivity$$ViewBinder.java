/*
 * Connects MultipleNameActivity's view fields to the views in its layout, and sends clicks on the
 * back icon and the finish button to the activity's onClick. Each lookup is required and fails
 * with the quoted description when the layout lacks that id. unbind nulls the same five fields, so
 * the activity no longer holds the views.
 */
package com.cynezo.app.myschool.questionnaire.teacher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MultipleNameActivity$$ViewBinder<T extends MultipleNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Both clickable views report to one onClick, which tells them apart by view id. The
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text views get no listener here; the activity attaches its own text watcher to
    // etQuestion.
    target.etQuestion = finder.castView(finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'"), R.id.et_question, "field 'etQuestion'");
    target.tvContainer = finder.castView(finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'"), R.id.tv_container, "field 'tvContainer'");
    target.tvInputNum = finder.castView(finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'"), R.id.tv_input_num, "field 'tvInputNum'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.btnOver = null;
    target.etQuestion = null;
    target.tvContainer = null;
    target.tvInputNum = null;
  }
}
