/*
 * Wires a PagerRVViewHolder's title, tv_all label, header row and RecyclerView to views in its
 * item layout. bind finds and casts each id in source and assigns it to target, and unbind nulls
 * the four fields.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNeedAdapter$PagerRVViewHolder$$ViewBinder<T extends NewNeedAdapter.PagerRVViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.activity_rl, "field 'activityRl'");
    target.activityRl = finder.castView(view, R.id.activity_rl, "field 'activityRl'");
    // This binder shares its first three ids with the PagerHolder binder; it differs only in
    // requiring pager_rv as a RecyclerView.
    view = finder.findRequiredView(source, R.id.pager_rv, "field 'pagerRv'");
    target.pagerRv = finder.castView(view, R.id.pager_rv, "field 'pagerRv'");
  }

  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.tvAll = null;
    target.activityRl = null;
    target.pagerRv = null;
  }
}
