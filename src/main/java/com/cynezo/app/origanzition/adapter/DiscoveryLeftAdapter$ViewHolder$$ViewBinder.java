/*
 * Looks up the three views a left-column row holder needs in the row's view tree and stores them
 * on the holder. bind fills the fields and unbind clears them again.
 */
package com.cynezo.app.origanzition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class DiscoveryLeftAdapter$ViewHolder$$ViewBinder<T extends DiscoveryLeftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // vieeBg is declared as a plain View, so it needs no castView step. A missing id throws here,
    // before the other two fields are set.
    view = finder.findRequiredView(source, R.id.viee_bg, "field 'vieeBg'");
    target.vieeBg = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.cl_item, "field 'clItem'");
    target.clItem = finder.castView(view, R.id.cl_item, "field 'clItem'");
  }

  @Override
  public void unbind(T target) {
    target.vieeBg = null;
    target.tvTitle = null;
    target.clItem = null;
  }
}
