/*
 * Binds four views of the MemberUpdate screen by resource id and casts each one to its field's
 * type. A missing id makes findRequiredView throw. No click listeners are attached here. unbind
 * nulls the same four fields.
 */
package com.cynezo.app.myschool.membe;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MemberUpdate$$ViewBinder<T extends MemberUpdate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.Msg_back, "field 'MsgBack'");
    target.MsgBack = finder.castView(view, R.id.Msg_back, "field 'MsgBack'");
    view = finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = finder.castView(view, R.id.editText, "field 'editText'");
    view = finder.findRequiredView(source, R.id.bt_gochat, "field 'btGochat'");
    target.btGochat = finder.castView(view, R.id.bt_gochat, "field 'btGochat'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Clearing the fields means no references to the views outlive the binding.
   */
  @Override public void unbind(T target) {
    target.MsgBack = null;
    target.editText = null;
    target.btGochat = null;
    target.title = null;
  }
}
