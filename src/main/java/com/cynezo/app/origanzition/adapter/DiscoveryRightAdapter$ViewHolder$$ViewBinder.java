/*
 * Finds the five views of a right-column group row (logo, title, description, join button and row
 * container) in the row's view tree. It casts each one to its field's type and stores it on the
 * holder; unbind sets all five back to null.
 */
package com.cynezo.app.origanzition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class DiscoveryRightAdapter$ViewHolder$$ViewBinder<T extends DiscoveryRightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // field's type. The layout must therefore keep all five ids with matching view types, and the
    // quoted string names the failing field in the message.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.cl_item, "field 'clItem'");
    target.clItem = finder.castView(view, R.id.cl_item, "field 'clItem'");
  }

  @Override
  public void unbind(T target) {
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvAdd = null;
    target.clItem = null;
  }
}
