/*
 * Wires a HotHolder's horizontal list, title, header row, bottom bar and post button to views in
 * its item layout. bind finds and casts each id from source in turn and stores it on target, and
 * unbind sets the same five fields to null.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNeedAdapter$HotHolder$$ViewBinder<T extends NewNeedAdapter.HotHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The HotHolder constructor uses these fields right after binding to attach its layout manager
    // and click listeners, so these lookups must succeed first.
    view = finder.findRequiredView(source, R.id.need_bottom, "field 'needBottom'");
    target.needBottom = finder.castView(view, R.id.need_bottom, "field 'needBottom'");
    view = finder.findRequiredView(source, R.id.new_need_rv, "field 'newNeedRv'");
    target.newNeedRv = finder.castView(view, R.id.new_need_rv, "field 'newNeedRv'");
    view = finder.findRequiredView(source, R.id.activity_title, "field 'activityTitle'");
    target.activityTitle = finder.castView(view, R.id.activity_title, "field 'activityTitle'");
    view = finder.findRequiredView(source, R.id.activity_rl, "field 'activityRl'");
    target.activityRl = finder.castView(view, R.id.activity_rl, "field 'activityRl'");
    view = finder.findRequiredView(source, R.id.need_post, "field 'needPost'");
    target.needPost = finder.castView(view, R.id.need_post, "field 'needPost'");
  }

  @Override public void unbind(T target) {
    target.needBottom = null;
    target.newNeedRv = null;
    target.activityTitle = null;
    target.activityRl = null;
    target.needPost = null;
  }
}
