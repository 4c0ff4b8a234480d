/*
 * Connects DescActivity to its layout: bind looks up five views by resource id, casts each into
 * the matching target field, and sends clicks on the back and finish buttons to target.onClick
 * through a debouncing listener. unbind sets the same five fields back to null.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class DescActivity$$ViewBinder<T extends DescActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message when the id is not in the
    // layout, so a missing view stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_container, "field 'tvContainer'");
    target.tvContainer = finder.castView(view, R.id.tv_container, "field 'tvContainer'");
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBackClose' and method 'onClick'");
    target.btnBackClose = finder.castView(view, R.id.btn_back_close, "field 'btnBackClose'");
    // The debouncing listener drops a second tap that arrives before it has re-armed, so fast
    // double taps reach onClick once.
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
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'");
    target.tvInputNum = finder.castView(view, R.id.tv_input_num, "field 'tvInputNum'");
  }

  @Override public void unbind(T target) {
    target.tvContainer = null;
    target.btnBackClose = null;
    target.btnOver = null;
    target.etQuestion = null;
    target.tvInputNum = null;
  }
}
