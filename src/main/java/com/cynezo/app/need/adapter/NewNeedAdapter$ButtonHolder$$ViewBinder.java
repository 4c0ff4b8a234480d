/*
 * Wires the four LinearLayout fields of a ButtonHolder to views in its item layout. bind finds
 * each id in source, casts it and assigns it to target, and unbind clears the same four fields.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNeedAdapter$ButtonHolder$$ViewBinder<T extends NewNeedAdapter.ButtonHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout lacking ll_supply, ll_demand, ll_recruit or ll_store
    // makes bind fail instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.ll_supply, "field 'llSupply'");
    target.llSupply = finder.castView(view, R.id.ll_supply, "field 'llSupply'");
    view = finder.findRequiredView(source, R.id.ll_demand, "field 'llDemand'");
    target.llDemand = finder.castView(view, R.id.ll_demand, "field 'llDemand'");
    view = finder.findRequiredView(source, R.id.ll_recruit, "field 'llRecruit'");
    target.llRecruit = finder.castView(view, R.id.ll_recruit, "field 'llRecruit'");
    view = finder.findRequiredView(source, R.id.ll_store, "field 'llStore'");
    target.llStore = finder.castView(view, R.id.ll_store, "field 'llStore'");
  }

  @Override public void unbind(T target) {
    target.llSupply = null;
    target.llDemand = null;
    target.llRecruit = null;
    target.llStore = null;
  }
}
