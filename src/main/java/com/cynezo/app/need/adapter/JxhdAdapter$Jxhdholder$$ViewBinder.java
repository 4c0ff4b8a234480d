/*
 * Wires the four view fields of JxhdAdapter.Jxhdholder to the views in a row: bind looks up each
 * id in source through ButterKnife's Finder and casts it to the field's type, and unbind clears
 * the same fields.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class JxhdAdapter$Jxhdholder$$ViewBinder<T extends JxhdAdapter.Jxhdholder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the row, so the
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = (ImageView) finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvDes = null;
    target.ivLogo = null;
    target.llAll = null;
  }
}
