/*
 * Links ExchangeCardAdapter.ViewHolder's avatar, name, exchange button and row container fields to
 * views in the row when the holder's constructor calls ButterKnife.bind, and clears them in
 * unbind. A missing id, or a view of a different type, stops binding with an exception naming the
 * field, so the layout and the holder's fields must stay in step.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExchangeCardAdapter$ViewHolder$$ViewBinder<T extends ExchangeCardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.iv_change, "field 'ivChange'");
    target.ivChange = (ImageView) finder.castView(view, R.id.iv_change, "field 'ivChange'");
    view = (View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.ivChange = null;
    target.llItem = null;
  }
}
