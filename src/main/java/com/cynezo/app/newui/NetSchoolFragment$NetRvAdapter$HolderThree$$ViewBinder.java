/*
 * Fills HolderThree's header row, nested degree list and item container from its
 * item_netschool_holder3 row, and nulls them on unbind. Each lookup is required, so that layout
 * must contain all three ids. This includes item, which HolderTwo's binder also requires in its
 * own layout.
 */
package com.cynezo.app.newui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NetSchoolFragment$NetRvAdapter$HolderThree$$ViewBinder<T extends com.cynezo.app.newui.NetSchoolFragment.NetRvAdapter.HolderThree> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xwk_ll, "field 'xwkLl'");
    target.xwkLl = finder.castView(view, R.id.xwk_ll, "field 'xwkLl'");
    view = finder.findRequiredView(source, R.id.xwk_rv, "field 'xwkRv'");
    target.xwkRv = finder.castView(view, R.id.xwk_rv, "field 'xwkRv'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.xwkLl = null;
    target.xwkRv = null;
    target.item = null;
  }
}
