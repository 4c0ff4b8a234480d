/*
 * Connects SignClassAdapter.ViewHolder's four view fields to their views in a row layout and
 * clears them again. The holder's ButterKnife.bind call reaches bind, and unbind drops the
 * references.
 */
package com.cynezo.app.usersign.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SignClassAdapter$ViewHolder$$ViewBinder<T extends SignClassAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the source
    // view, so each of the four ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.tv_classname, "field 'tvClassname'");
    target.tvClassname = finder.castView(view, R.id.tv_classname, "field 'tvClassname'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
  }

  @Override public void unbind(T target) {
    target.ivSelect = null;
    target.tvClassname = null;
    target.tvUnit = null;
    target.ll_all = null;
  }
}
