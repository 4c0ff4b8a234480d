/*
 * Connects the seven views of a card package row to CardPackageAdapter.ViewHolder's fields and
 * later drops them. bind looks up each id in the source as a required view, so a layout missing
 * one fails at bind time, and casts it to the field's declared type; unbind nulls all seven
 * fields.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CardPackageAdapter$ViewHolder$$ViewBinder<T extends CardPackageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange'");
    target.ivExchange = finder.castView(view, R.id.iv_exchange, "field 'ivExchange'");
    view = finder.findRequiredView(source, R.id.ll_next, "field 'llNext'");
    target.llNext = finder.castView(view, R.id.ll_next, "field 'llNext'");
    view = finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo'");
    target.rlInfo = finder.castView(view, R.id.rl_info, "field 'rlInfo'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  /**
   * After this the holder no longer references its row views; they must be bound again before
   * setData can use them.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPosi = null;
    target.ivExchange = null;
    target.llNext = null;
    target.rlInfo = null;
    target.rlItem = null;
  }
}
