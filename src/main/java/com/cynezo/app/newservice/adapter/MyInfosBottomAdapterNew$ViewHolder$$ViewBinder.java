/*
 * Finds the logo image, title text, bottom container and red badge text of a
 * MyInfosBottomAdapterNew row by resource id, casts each one to its field type and stores it in
 * the holder; unbind sets all four fields back to null. Each lookup fails with its quoted field
 * description if the id is absent from the row.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyInfosBottomAdapterNew$ViewHolder$$ViewBinder<T extends MyInfosBottomAdapterNew.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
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
