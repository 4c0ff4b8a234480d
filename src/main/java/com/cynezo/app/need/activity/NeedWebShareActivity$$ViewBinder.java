/*
 * Binds the NeedWebShareActivity layout's back button, title, web view and share button to the
 * activity's fields. It routes clicks on the back button, title and share button to the activity's
 * single onViewClicked(View) handler. unbind clears the same four fields.
 */
package com.cynezo.app.need.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NeedWebShareActivity$$ViewBinder<T extends com.cynezo.app.need.activity.NeedWebShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so each
    // of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener ignores taps that follow too quickly after an accepted one, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // webNeed gets no click listener; only the three clickable ids are routed to the handler.
    target.webNeed = finder.castView(finder.findRequiredView(source, R.id.web_need, "field 'webNeed'"), R.id.web_need, "field 'webNeed'");
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the click listeners remain
    // set on the views themselves.
    target.baseBack = null;
    target.baseTitle = null;
    target.webNeed = null;
    target.share = null;
  }
}
