/*
 * Wires the five LinearLayout fields of an ImageHolder to views in its item layout. bind finds
 * each id in source, casts it and assigns it to target, and unbind clears the same fields. The
 * banner is not among them: the holder looks it up separately.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNeedAdapter$ImageHolder$$ViewBinder<T extends NewNeedAdapter.ImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_supply, "field 'llSupply'");
    target.llSupply = finder.castView(view, R.id.ll_supply, "field 'llSupply'");
    view = finder.findRequiredView(source, R.id.ll_demand, "field 'llDemand'");
    target.llDemand = finder.castView(view, R.id.ll_demand, "field 'llDemand'");
    view = finder.findRequiredView(source, R.id.ll_recruit, "field 'llRecruit'");
    target.llRecruit = finder.castView(view, R.id.ll_recruit, "field 'llRecruit'");
    view = finder.findRequiredView(source, R.id.ll_store, "field 'llStore'");
    target.llStore = finder.castView(view, R.id.ll_store, "field 'llStore'");
    // Unlike the ButtonHolder binder, this one also requires ll_button, so the banner row's layout
    // needs that id as well.
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
  }

  @Override public void unbind(T target) {
    target.llSupply = null;
    target.llDemand = null;
    target.llRecruit = null;
    target.llStore = null;
    target.llButton = null;
  }
}
