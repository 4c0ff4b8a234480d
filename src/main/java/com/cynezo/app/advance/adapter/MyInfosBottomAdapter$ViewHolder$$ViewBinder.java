/*
 * Finds the logo, title, row container and red-dot views of a bottom-menu ViewHolder by id in the
 * inflated item and stores each, cast to its field type, on the holder; unbind sets all four
 * fields back to null. The holder constructor relies on bind having filled the logo and row views
 * before it attaches click listeners.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyInfosBottomAdapter$ViewHolder$$ViewBinder<T extends com.cynezo.app.advance.adapter.MyInfosBottomAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is not present in the source view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myinfos_view_logo, "field 'myinfosViewLogo'");
    target.myinfosViewLogo = finder.castView(view, R.id.myinfos_view_logo, "field 'myinfosViewLogo'");
    view = finder.findRequiredView(source, R.id.myinfos_view_num, "field 'myinfosViewNum'");
    target.myinfosViewNum = finder.castView(view, R.id.myinfos_view_num, "field 'myinfosViewNum'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.tv_red_radius_group, "field 'tv_red_radius_group'");
    target.tv_red_radius_group = finder.castView(view, R.id.tv_red_radius_group, "field 'tv_red_radius_group'");
  }

  @Override public void unbind(T target) {
    target.myinfosViewLogo = null;
    target.myinfosViewNum = null;
    target.ll_bottom = null;
    target.tv_red_radius_group = null;
  }
}
