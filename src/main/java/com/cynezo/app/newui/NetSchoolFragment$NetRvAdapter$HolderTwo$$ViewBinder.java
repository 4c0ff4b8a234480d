/*
 * Fills HolderTwo's header row, nested list and item container from its item_netschool_holder2
 * row, and nulls them on unbind. onBindViewHolder makes item visible on every bind and gives the
 * header row the listener that opens IndexxKActivity, so binding must finish first.
 */
package com.cynezo.app.newui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NetSchoolFragment$NetRvAdapter$HolderTwo$$ViewBinder<T extends com.cynezo.app.newui.NetSchoolFragment.NetRvAdapter.HolderTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xtk_ll, "field 'xtkLl'");
    target.xtkLl = finder.castView(view, R.id.xtk_ll, "field 'xtkLl'");
    view = finder.findRequiredView(source, R.id.xtk_rv, "field 'xtkRv'");
    target.xtkRv = finder.castView(view, R.id.xtk_rv, "field 'xtkRv'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.xtkLl = null;
    target.xtkRv = null;
    target.item = null;
  }
}
