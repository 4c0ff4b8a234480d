/*
 * Connects the four annotated views of the discussion-writing screen to the target's fields and
 * later clears them. bind looks up each view by resource id through the Finder and casts it to the
 * field's type. unbind sets the same four fields back to null, so they hold views only between the
 * two calls.
 */
package com.cynezo.app.ui;

import android.view.View;

import com.cynezo.app.R;

public class QuestionWriteDisCussActivity$$ViewBinder<T extends QuestionWriteDisCussActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The string argument names the field being bound, for the Finder's message when the id is not
    // found in source.
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'backClose'");
    target.backClose = finder.castView(view, R.id.btn_back_close, "field 'backClose'");
    view = finder.findRequiredView(source, R.id.discuss_send, "field 'send'");
    target.send = finder.castView(view, R.id.discuss_send, "field 'send'");
    view = finder.findRequiredView(source, R.id.discuss_write_rbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.discuss_write_rbar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.discuss_write_ed, "field 'writeEd'");
    target.writeEd = finder.castView(view, R.id.discuss_write_ed, "field 'writeEd'");
  }

  @Override
  public void unbind(T target) {
    target.backClose = null;
    target.send = null;
    target.ratingBar = null;
    target.writeEd = null;
  }
}
