/*
 * Finds the logo, title, description, join button and container views of a search-result row. It
 * casts them to the holder's field types and assigns them; unbind nulls the same five fields.
 */
package com.cynezo.app.origanzition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class DiscoverySearchAdapter$ViewHolder$$ViewBinder<T extends DiscoverySearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws at the first id that is missing or whose view has the wrong type, and
    // fields set before it stay set. The quoted text names the failing field in that message.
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
