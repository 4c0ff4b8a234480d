package com.cynezo.app.invest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class VentureCapitalListAdapter$ViewHolder$$ViewBinder<T extends VentureCapitalListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public  void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_begin, "field 'tvBegin'");
    target.tvBegin = finder.castView(view, R.id.tv_begin, "field 'tvBegin'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_opera, "field 'ivOpera'");
    target.ivOpera = finder.castView(view, R.id.iv_opera, "field 'ivOpera'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    // viewBottom is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = view;
  }

  /**
   * Clears every field assigned in bind, so the holder drops its view references.
   */
  @Override  public void unbind(T target) {
    target.tvTitle = null;
    target.tvBegin = null;
    target.tvTime = null;
    target.ivOpera = null;
    target.ivDelete = null;
    target.llAll = null;
    target.viewBottom = null;
  }
}
