/*
 * Wires a BrandHolder's five view fields to views in its item layout. bind looks up each id in
 * source, casts the result to the field's type and assigns it to target. unbind sets the same five
 * fields back to null, so the holder must not use them after unbinding.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNeedAdapter$BrandHolder$$ViewBinder<T extends NewNeedAdapter.BrandHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, rather than
    // leaving activityTitle null.
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.activity_rl, "field 'activityRl'");
    target.activityRl = finder.castView(view, R.id.activity_rl, "field 'activityRl'");
    view = finder.findRequiredView(source, R.id.activity_rv, "field 'activityRv'");
    target.activityRv = finder.castView(view, R.id.activity_rv, "field 'activityRv'");
    view = finder.findRequiredView(source, R.id.activity_bottom, "field 'activityBottom'");
    target.activityBottom = finder.castView(view, R.id.activity_bottom, "field 'activityBottom'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'tvLook'");
    target.tvLook = finder.castView(view, R.id.tv_look, "field 'tvLook'");
  }

  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.activityRl = null;
    target.activityRv = null;
    target.activityBottom = null;
    target.tvLook = null;
  }
}
