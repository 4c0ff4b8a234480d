/*
 * Looks up the six views of a row in the contact invite list by resource id and stores them in the
 * holder's fields. unbind sets every field back to null so the holder stops referring to the row's
 * views. Each lookup is required, so a layout lacking one of these ids throws an exception naming
 * the field when the holder is created.
 */
package com.cynezo.app.company.adapter;

import butterknife.ButterKnife;

import com.cynezo.app.R;


public class ComInviteAdapter$MyHolder$$ViewBinder<T extends ComInviteAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.userIcon = finder.castView(finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'"), R.id.user_icon, "field 'userIcon'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.btType = finder.castView(finder.findRequiredView(source, R.id.bt_type, "field 'btType'"), R.id.bt_type, "field 'btType'");
    target.tvPosi = finder.castView(finder.findRequiredView(source, R.id.tv_posi, "field 'tvPosi'"), R.id.tv_posi, "field 'tvPosi'");
    target.inviewBt = finder.castView(finder.findRequiredView(source, R.id.inview_bt, "field 'inviewBt'"), R.id.inview_bt, "field 'inviewBt'");
    target.llUserInfos = finder.castView(finder.findRequiredView(source, R.id.ll_user_infos, "field 'llUserInfos'"), R.id.ll_user_infos, "field 'llUserInfos'");
  }

  @Override public void unbind(T target) {
    target.userIcon = null;
    target.tvName = null;
    target.btType = null;
    target.tvPosi = null;
    target.inviewBt = null;
    target.llUserInfos = null;
  }
}
