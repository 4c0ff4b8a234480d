/*
 * Binds the logo image, title text and row container of a MyInfosCenterAdapterNew row from the
 * inflated view by resource id, casting each one to its field type. A missing id fails with the
 * quoted field description, and unbind clears all three fields.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyInfosCenterAdapterNew$ViewHolder$$ViewBinder<T extends MyInfosCenterAdapterNew.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myinfos_view_logo, "field 'myinfosViewLogo'");
    target.myinfosViewLogo = finder.castView(view, R.id.myinfos_view_logo, "field 'myinfosViewLogo'");
    view = finder.findRequiredView(source, R.id.myinfos_view_num, "field 'myinfosViewNum'");
    target.myinfosViewNum = finder.castView(view, R.id.myinfos_view_num, "field 'myinfosViewNum'");
    view = finder.findRequiredView(source, R.id.ll_myinfos, "field 'll_myinfos'");
    target.ll_myinfos = finder.castView(view, R.id.ll_myinfos, "field 'll_myinfos'");
  }

  @Override public void unbind(T target) {
    target.myinfosViewLogo = null;
    target.myinfosViewNum = null;
    target.ll_myinfos = null;
  }
}
