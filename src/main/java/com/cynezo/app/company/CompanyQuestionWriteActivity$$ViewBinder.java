/*
 * Binds the write screen's back button, send button, rating bar and text field into the activity's
 * fields, and nulls those four fields on unbind; no listeners are set here.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cynezo.app.R;

public class CompanyQuestionWriteActivity$$ViewBinder<T extends com.cynezo.app.company.CompanyQuestionWriteActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when its id is missing, naming the field in the error.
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
