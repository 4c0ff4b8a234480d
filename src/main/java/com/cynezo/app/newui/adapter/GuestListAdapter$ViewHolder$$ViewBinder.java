/*
 * Copies six views of a guest list row into the matching fields of a GuestListAdapter.ViewHolder,
 * and unbind clears them again. bind looks up each id in source through the finder and casts the
 * view to the field's declared type. unbind sets the same six fields back to null, so the holder
 * no longer keeps references to that row's views.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class GuestListAdapter$ViewHolder$$ViewBinder<T extends GuestListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView gets the field description so that an id missing from the layout is
    // reported with the name of the field it was meant for; castView uses the same text if the
    // view has a different type.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange'");
    target.ivExchange = finder.castView(view, R.id.iv_exchange, "field 'ivExchange'");
    view = finder.findRequiredView(source, R.id.etv_desc, "field 'etvDesc'");
    target.etvDesc = finder.castView(view, R.id.etv_desc, "field 'etvDesc'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  /**
   * After this, every view field of the holder is null, so setData on that holder would throw
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPosi = null;
    target.ivExchange = null;
    target.etvDesc = null;
    target.rlItem = null;
  }
}
