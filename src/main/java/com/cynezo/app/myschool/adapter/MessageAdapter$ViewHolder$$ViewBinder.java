/*
 * Connects the six views of a MessageAdapter row to the holder's fields, and clears them again.
 * bind looks up each view by resource id in source, casts it to the field's widget type and stores
 * it on target. unbind sets the same six fields back to null.
 */
package com.cynezo.app.myschool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // bound layout, and castView fails the same way when the view is not of the cast type.
    view = finder.findRequiredView(source, R.id.mes_time, "field 'mesTime'");
    target.mesTime = (TextView) finder.castView(view, R.id.mes_time, "field 'mesTime'");
    view = finder.findRequiredView(source, R.id.mes_content, "field 'mesContent'");
    target.mesContent = (TextView) finder.castView(view, R.id.mes_content, "field 'mesContent'");
    view = finder.findRequiredView(source, R.id.mes_logo, "field 'mesLogo'");
    target.mesLogo = (ImageView) finder.castView(view, R.id.mes_logo, "field 'mesLogo'");
    view = finder.findRequiredView(source, R.id.tv_sys, "field 'tv_sys'");
    target.tv_sys = (TextView) finder.castView(view, R.id.tv_sys, "field 'tv_sys'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tv_posi'");
    target.tv_posi = (TextView) finder.castView(view, R.id.tv_posi, "field 'tv_posi'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'll_all'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mesTime = null;
    target.mesContent = null;
    target.mesLogo = null;
    target.tv_sys = null;
    target.tv_posi = null;
    target.ll_all = null;
  }
}
