/*
 * Stores the view with id R.id.progressBar from the source in a
 * RecommendAdapter.ProgressViewHolder's progressBar field, throwing if the view is missing, and
 * nulls the field on unbind.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class RecommendAdapter$ProgressViewHolder$$ViewBinder<T extends RecommendAdapter.ProgressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progressBar = null;
  }
}
