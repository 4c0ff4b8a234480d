/*
 * Copies two views from the activity's layout into its widget fields. bind looks up each id as a
 * required view, so a layout missing either id fails with the quoted field name. unbind sets both
 * fields back to null.
 */
package com.cynezo.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PromptlyListActivity$$ViewBinder<T extends com.cynezo.app.ui.PromptlyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.recycler_list, "field 'recyclerList'");
    target.recyclerList = finder.castView(view, R.id.recycler_list, "field 'recyclerList'");
  }

  @Override
  public void unbind(T target) {
    target.imBack = null;
    target.recyclerList = null;
  }
}
