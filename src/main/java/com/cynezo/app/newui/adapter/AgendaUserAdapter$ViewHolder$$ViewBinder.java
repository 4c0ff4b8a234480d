/*
 * Connects the four views of an agenda user row to the holder's fields and later drops them. bind
 * looks up each id in the source as a required view and casts it to its field's type; unbind sets
 * the same four fields to null.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AgendaUserAdapter$ViewHolder$$ViewBinder<T extends AgendaUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPosi = null;
    target.rlItem = null;
  }
}
