/*
 * Looks up the refresh view by R.id.refresh in the source and stores it in a
 * RecommendAdapter.BottomViewHolder's refresh field; unbind nulls that field again.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$BottomViewHolder$$ViewBinder<T extends RecommendAdapter.BottomViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    target.refresh = null;
  }
}
