/*
 * Wires a NiceHolder's list, title, header row, bottom bar, tvLook label and post button to views
 * in its item layout. bind finds each id in source, casts it and stores it on target, and unbind
 * nulls the same six fields.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNeedAdapter$NiceHolder$$ViewBinder<T extends NewNeedAdapter.NiceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first five lookups match the BrandHolder binder id for id. need_post is the extra one,
    // so this layout must also contain it.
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
    // NiceHolder registers itself as need_post's click listener right after binding, and that
    // needs this field to be set.
    view = finder.findRequiredView(source, R.id.need_post, "field 'needPost'");
    target.needPost = finder.castView(view, R.id.need_post, "field 'needPost'");
  }

  @Override public void unbind(T target) {
    target.activityTitle = null;
    target.activityRl = null;
    target.activityRv = null;
    target.activityBottom = null;
    target.tvLook = null;
    target.needPost = null;
  }
}
