/*
 * Binds the rating screen's close and send buttons, rating bar and text field into an
 * EvaluateActivity, and nulls those four fields in unbind.
 */
package com.cynezo.app.need.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * No click handlers are wired here; the activity attaches its own listeners in initView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'backClose'");
    target.backClose = finder.castView(view, R.id.btn_back_close, "field 'backClose'");
    view = finder.findRequiredView(source, R.id.discuss_send, "field 'send'");
    target.send = finder.castView(view, R.id.discuss_send, "field 'send'");
    view = finder.findRequiredView(source, R.id.discuss_write_rbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.discuss_write_rbar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.discuss_write_ed, "field 'writeEd'");
    target.writeEd = finder.castView(view, R.id.discuss_write_ed, "field 'writeEd'");
  }

  @Override public void unbind(T target) {
    target.backClose = null;
    target.send = null;
    target.ratingBar = null;
    target.writeEd = null;
  }
}
