/*
 * Binds the five view fields of SearchInviteAdapter.ViewHolder to views found by id in a row, and
 * clears them on unbind. Each lookup is required, so a missing id fails at bind time with the
 * quoted field name.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SearchInviteAdapter$ViewHolder$$ViewBinder<T extends SearchInviteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * castView gives each field its declared type, so the view with id inview_bt must be a Button.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'");
    target.tvPosi = finder.castView(view, R.id.tv_posi, "field 'tvPosi'");
    view = finder.findRequiredView(source, R.id.ll_user_infos, "field 'llUserInfos'");
    target.llUserInfos = finder.castView(view, R.id.ll_user_infos, "field 'llUserInfos'");
    view = finder.findRequiredView(source, R.id.inview_bt, "field 'inview_bt'");
    target.inview_bt = finder.castView(view, R.id.inview_bt, "field 'inview_bt'");
  }

  /**
   * Nulls the same five fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.userIcon = null;
    target.tvName = null;
    target.tvPosi = null;
    target.llUserInfos = null;
    target.inview_bt = null;
  }
}
