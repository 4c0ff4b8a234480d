/*
 * Binds the single root ConstraintLayout of VipServiceAdapter.ViewHolder, the empty row's holder,
 * by resource ID, failing if it is absent. unbind sets that field back to null.
 */
package com.cynezo.app.need.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class VipServiceAdapter$ViewHolder$$ViewBinder<T extends VipServiceAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cl_root, "field 'clRoot'");
    target.clRoot = finder.castView(view, R.id.cl_root, "field 'clRoot'");
  }

  @Override public void unbind(T target) {
    target.clRoot = null;
  }
}
