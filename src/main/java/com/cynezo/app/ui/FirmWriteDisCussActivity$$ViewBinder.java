/*
 * Butter Knife binder for FirmWriteDisCussActivity. bind looks up four required views by id in the
 * source and casts them into the activity's fields, and unbind clears those fields.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class FirmWriteDisCussActivity$$ViewBinder<T extends FirmWriteDisCussActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is not in the layout; castView
    // fails when the view has a different type.
    view = (View) finder.findRequiredView(source, R.id.btn_back_close, "field 'backClose'");
    target.backClose = (Button) finder.castView(view, R.id.btn_back_close, "field 'backClose'");
    view = (View) finder.findRequiredView(source, R.id.discuss_send, "field 'send'");
    target.send = (Button) finder.castView(view, R.id.discuss_send, "field 'send'");
    view = (View) finder.findRequiredView(source, R.id.discuss_write_rbar, "field 'ratingBar'");
    target.ratingBar = (SimpleRatingBar) finder.castView(view, R.id.discuss_write_rbar, "field 'ratingBar'");
    view = (View) finder.findRequiredView(source, R.id.discuss_write_ed, "field 'writeEd'");
    target.writeEd = (EditText) finder.castView(view, R.id.discuss_write_ed, "field 'writeEd'");
  }

  /**
   * Nulling the fields drops the activity's references to views from the bound layout.
   */
  @Override public void unbind(T target) {
    target.backClose = null;
    target.send = null;
    target.ratingBar = null;
    target.writeEd = null;
  }
}
