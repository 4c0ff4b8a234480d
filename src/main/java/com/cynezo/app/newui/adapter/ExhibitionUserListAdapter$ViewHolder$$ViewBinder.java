package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

/**
 * Binds six fields from exhibition_user_list_item, with ivExchange tied to iv_change_card, so that
 * id and field name differ. A missing id makes findRequiredView fail while the holder is built,
 * and unbind nulls all six.
 */
public class ExhibitionUserListAdapter$ViewHolder$$ViewBinder<T extends ExhibitionUserListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_change_card, "field 'ivExchange'");
    target.ivExchange = finder.castView(view, R.id.iv_change_card, "field 'ivExchange'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPosi = null;
    target.tvTime = null;
    target.ivExchange = null;
    target.llItem = null;
  }
}
