/*
 * Looks up the fragment's list and swipe-refresh layout by id and stores them in its fields.
 * unbind nulls both fields; onDestroyView triggers that through ButterKnife.unbind, so callbacks
 * that run later must check these fields for null.
 */
package com.cynezo.app.newui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NetSchoolFragment$$ViewBinder<T extends com.cynezo.app.newui.NetSchoolFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
