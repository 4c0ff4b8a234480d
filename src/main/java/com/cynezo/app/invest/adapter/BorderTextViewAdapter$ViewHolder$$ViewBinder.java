/*
 * Puts the tv_border TextView of a BorderTextViewAdapter row into the holder's tvBorder field, and
 * sets that field back to null on unbind.
 */
package com.cynezo.app.invest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class BorderTextViewAdapter$ViewHolder$$ViewBinder<T extends BorderTextViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the row layout lacks tv_border.
    view = finder.findRequiredView(source, R.id.tv_border, "field 'tvBorder'");
    target.tvBorder = finder.castView(view, R.id.tv_border, "field 'tvBorder'");
  }

  @Override public void unbind(T target) {
    target.tvBorder = null;
  }
}
