/*
 * Resolves the title, name and clickable row views of a PopupListAdapter.ViewHolder by id, and
 * sets them to null on unbind. A missing id or a view of the wrong type makes bind fail, and bind
 * and unbind must cover the same three fields.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PopupListAdapter$ViewHolder$$ViewBinder<T extends PopupListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvName = null;
    target.ll_all = null;
  }
}
