/*
 * Binds the title text view and the nested RecyclerView of a VipServiceAdapter.ViewContentHolder
 * by resource ID, failing on a missing view. unbind sets both fields back to null.
 */
package com.cynezo.app.need.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class VipServiceAdapter$ViewContentHolder$$ViewBinder<T extends VipServiceAdapter.ViewContentHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found under source, then cast to its declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
