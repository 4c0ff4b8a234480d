/*
 * Fills one search-result row's holder with its avatar, name, add button and info container. The
 * Holder constructor calls ButterKnife.bind with the row view, which reaches this binder with that
 * view as source. unbind clears the same four fields.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class OrgSearchQuesPeoActivity$CommonLvAdapter$Holder$$ViewBinder<T extends com.cynezo.app.origanzition.activity.OrgSearchQuesPeoActivity.CommonLvAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the row layout org_quiz_pinyin_item_search must contain all four
    // ids or binding stops with an error.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.check_tv, "field 'checkTv'");
    target.checkTv = finder.castView(view, R.id.check_tv, "field 'checkTv'");
    view = finder.findRequiredView(source, R.id.ll_user_infos, "field 'llUserInfos'");
    target.llUserInfos = finder.castView(view, R.id.ll_user_infos, "field 'llUserInfos'");
  }

  @Override
  public void unbind(T target) {
    target.userIcon = null;
    target.tvName = null;
    target.checkTv = null;
    target.llUserInfos = null;
  }
}
