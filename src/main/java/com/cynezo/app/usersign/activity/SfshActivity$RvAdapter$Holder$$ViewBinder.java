/*
 * Connects the single image view of an RvAdapter row holder to its iv field, and clears it again
 * on unbind.
 */
package com.cynezo.app.usersign.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SfshActivity$RvAdapter$Holder$$ViewBinder<T extends SfshActivity.RvAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout without this id fails at bind time.
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.iv = null;
  }
}
