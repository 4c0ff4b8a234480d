/*
 * Wires Rv1MemberAdapter.Holder to its row views. bind looks up the avatar, name, user-info layout
 * and whole-item views by id in source and stores each, cast, in the matching holder field. unbind
 * sets those four fields back to null.
 */
package com.cynezo.app.origanzition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class Rv1MemberAdapter$Holder$$ViewBinder<T extends Rv1MemberAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so every id must exist in the row layout; the quoted text names the
   * field being bound.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_user_infos, "field 'llUserInfos'");
    target.llUserInfos = finder.castView(view, R.id.ll_user_infos, "field 'llUserInfos'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
  }

  @Override public void unbind(T target) {
    target.userIcon = null;
    target.tvName = null;
    target.llUserInfos = null;
    target.item = null;
  }
}
