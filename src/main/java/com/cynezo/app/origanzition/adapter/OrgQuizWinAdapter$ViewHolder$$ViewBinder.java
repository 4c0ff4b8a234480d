/*
 * Wires OrgQuizWinAdapter.ViewHolder to its row views. bind looks up the bottom layout, avatar,
 * name and delete views by id in source and stores each, cast, in the matching holder field.
 * unbind clears those four fields again.
 */
package com.cynezo.app.origanzition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class OrgQuizWinAdapter$ViewHolder$$ViewBinder<T extends OrgQuizWinAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so every id must exist in the row layout; the quoted text names the
    // field being bound.
    view = finder.findRequiredView(source, R.id.linear_bottom, "field 'linearBottom'");
    target.linearBottom = finder.castView(view, R.id.linear_bottom, "field 'linearBottom'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
  }

  /**
   * Nulls all four view fields so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.linearBottom = null;
    target.avatar = null;
    target.name = null;
    target.delete = null;
  }
}
