/*
 * Binds the rating screen's close button, send button, rating bar and text field to the activity's
 * fields by resource id; unbind sets all four to null.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class ComQuestionWriteDisActivity$$ViewBinder<T extends com.cynezo.app.ui.ComQuestionWriteDisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // Every lookup is required, so the layout must contain all four ids, each holding a view of
    // the cast type.
    target.backClose = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_back_close, "field 'backClose'"), R.id.btn_back_close, "field 'backClose'");
    target.send = (Button) finder.castView((View) finder.findRequiredView(source, R.id.discuss_send, "field 'send'"), R.id.discuss_send, "field 'send'");
    target.ratingBar = (SimpleRatingBar) finder.castView((View) finder.findRequiredView(source, R.id.discuss_write_rbar, "field 'ratingBar'"), R.id.discuss_write_rbar, "field 'ratingBar'");
    target.writeEd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.discuss_write_ed, "field 'writeEd'"), R.id.discuss_write_ed, "field 'writeEd'");
  }

  @Override
  public void unbind(T target) {

    // Clearing the fields drops the activity's references to the views once it is unbound.
    target.backClose = null;
    target.send = null;
    target.ratingBar = null;
    target.writeEd = null;
  }
}
