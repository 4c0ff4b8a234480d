/*
 * On bind, takes the lv_advance_bottom view from the source and stores it as the target's
 * mRecyclerView, throwing if the id is missing; unbind nulls that field again.
 */
package com.cynezo.app.advance.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AdvanceBottoms$$ViewBinder<T extends AdvanceBottoms> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_advance_bottom, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.lv_advance_bottom, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
