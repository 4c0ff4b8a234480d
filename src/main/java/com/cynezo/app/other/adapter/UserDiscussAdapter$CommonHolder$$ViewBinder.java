/*
 * Wires the three views of a discussion search row into UserDiscussAdapter.CommonHolder, so that
 * setData can fill them. The holder's constructor calls ButterKnife.bind, which reaches bind here,
 * and unbind clears the same three fields so the holder lets go of the row's views.
 */
package com.cynezo.app.other.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class UserDiscussAdapter$CommonHolder$$ViewBinder<T extends UserDiscussAdapter.CommonHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and cast to the field's declared type. If the layout
   * lacks an id, the lookup fails with the quoted field name in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.discuss_item_title, "field 'discussItemTitle'");
    target.discussItemTitle = finder.castView(view, R.id.discuss_item_title, "field 'discussItemTitle'");
    view = finder.findRequiredView(source, R.id.discuss_item_num, "field 'discussItemNum'");
    target.discussItemNum = finder.castView(view, R.id.discuss_item_num, "field 'discussItemNum'");
    view = finder.findRequiredView(source, R.id.discuss_item_ll, "field 'discussItemLl'");
    target.discussItemLl = finder.castView(view, R.id.discuss_item_ll, "field 'discussItemLl'");
  }

  @Override public void unbind(T target) {
    target.discussItemTitle = null;
    target.discussItemNum = null;
    target.discussItemLl = null;
  }
}
