/*
 * Connects the seven view fields of PagerRecycleAdapter.ViewHolder to the row's child views by id
 * and releases them in unbind. bind runs from ButterKnife.bind in the holder's constructor, so the
 * views are set before the holder is used.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PagerRecycleAdapter$ViewHolder$$ViewBinder<T extends PagerRecycleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when an id is not in the row; castView
    // returns the view as the field's type: an ImageView, five TextViews and a LinearLayout.
    view = finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva'");
    target.ivAva = finder.castView(view, R.id.iv_ava, "field 'ivAva'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the row's views be released once the holder is unbound.
    target.ivAva = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPosi = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.llAll = null;
  }
}
