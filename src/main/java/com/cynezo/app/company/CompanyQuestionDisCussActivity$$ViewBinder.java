/*
 * Binds the discussion screen's views for ButterKnife. bind looks up the list and the write button
 * by id and stores them in the activity's fields. It routes clicks on the write, back and send
 * views to the activity's single onClick through debouncing listeners, and unbind nulls the two
 * stored fields.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CompanyQuestionDisCussActivity$$ViewBinder<T extends com.cynezo.app.company.CompanyQuestionDisCussActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted description names
    // the binding in that error.
    view = finder.findRequiredView(source, R.id.discuss_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.discuss_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.discuss_write, "field 'writeBtn' and method 'onClick'");
    target.writeBtn = finder.castView(view, R.id.discuss_write, "field 'writeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back and send views are only given click listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.btn_back_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.writeBtn = null;
  }
}
