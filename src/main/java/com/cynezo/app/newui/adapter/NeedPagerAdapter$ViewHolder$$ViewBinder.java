/*
 * Binds the eight view fields of NeedPagerAdapter.ViewHolder to views looked up by id under a
 * source root, and clears them again in unbind.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NeedPagerAdapter$ViewHolder$$ViewBinder<T extends NeedPagerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found and then cast in turn. The quoted text only names the field in the error
   * ButterKnife raises when the id is absent from the layout or the view has the wrong type, so
   * binding stops at the first such failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // llAll is the row container; NeedPagerAdapter hangs the click listener on it, so it has to
    // exist in need_card_pager_item.
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
  }

  /**
   * Drops every reference set in bind so the holder no longer keeps the views alive; its fields
   * must not be read again until bind runs.
   */
  @Override public void unbind(T target) {
    target.ivAva = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPosi = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.llAll = null;
    target.tv_type = null;
  }
}
