/*
 * Binds the icon, title, clickable row and divider views of a MyInfosCenterAdapter holder from the
 * inflated item, casting each typed field, and unbind nulls all four. The holder constructor needs
 * ll_myinfos filled by bind before it sets its click listener.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyInfosCenterAdapter$ViewHolder$$ViewBinder<T extends com.cynezo.app.advance.adapter.MyInfosCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myinfos_view_logo, "field 'myinfosViewLogo'");
    target.myinfosViewLogo = finder.castView(view, R.id.myinfos_view_logo, "field 'myinfosViewLogo'");
    view = finder.findRequiredView(source, R.id.myinfos_view_num, "field 'myinfosViewNum'");
    target.myinfosViewNum = finder.castView(view, R.id.myinfos_view_num, "field 'myinfosViewNum'");
    view = finder.findRequiredView(source, R.id.ll_myinfos, "field 'll_myinfos'");
    target.ll_myinfos = finder.castView(view, R.id.ll_myinfos, "field 'll_myinfos'");
    view = finder.findRequiredView(source, R.id.view_border, "field 'view_border'");
    // The divider field is a plain View, so it is stored without a cast.
    target.view_border = view;
  }

  @Override public void unbind(T target) {
    target.myinfosViewLogo = null;
    target.myinfosViewNum = null;
    target.ll_myinfos = null;
    target.view_border = null;
  }
}
