/*
 * Finds the logo image, the name, time and title text views, and the clickable row layout in a
 * resume row, and stores them in a MyResumeAdapter.ViewHolder. unbind sets the same five fields
 * back to null, in the same order in which bind fills them.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyResumeAdapter$ViewHolder$$ViewBinder<T extends MyResumeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id together with the field description, and castView does
    // the same when the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * After unbind the holder holds no views, so it must be bound again before setData can use it.
   */
  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.tvName = null;
    target.tvTime = null;
    target.llItem = null;
    target.tvTitle = null;
  }
}
