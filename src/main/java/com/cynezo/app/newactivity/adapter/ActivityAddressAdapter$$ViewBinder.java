/*
 * Looks up each of the eight row views of an ActivityAddressAdapter by resource id and stores it
 * in the matching adapter field, then nulls those same fields on unbind.
 * ActivityAddressAdapter.getView calls ButterKnife.bind for every row it inflates, so after each
 * call the fields point at that call's row.
 */
package com.cynezo.app.newactivity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ActivityAddressAdapter$$ViewBinder<T extends ActivityAddressAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source layout, and the description
    // string names the field in that error; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.address_logo, "field 'addressLogo'");
    target.addressLogo = finder.castView(view, R.id.address_logo, "field 'addressLogo'");
    view = finder.findRequiredView(source, R.id.address_title, "field 'addressTitle'");
    target.addressTitle = finder.castView(view, R.id.address_title, "field 'addressTitle'");
    view = finder.findRequiredView(source, R.id.address_tv_time, "field 'addressTvTime'");
    target.addressTvTime = finder.castView(view, R.id.address_tv_time, "field 'addressTvTime'");
    view = finder.findRequiredView(source, R.id.address_tv_num, "field 'addressTvNum'");
    target.addressTvNum = finder.castView(view, R.id.address_tv_num, "field 'addressTvNum'");
    view = finder.findRequiredView(source, R.id.address_tv_dis, "field 'addressTvDis'");
    target.addressTvDis = finder.castView(view, R.id.address_tv_dis, "field 'addressTvDis'");
    view = finder.findRequiredView(source, R.id.address_tv_file, "field 'addressTvFile'");
    target.addressTvFile = finder.castView(view, R.id.address_tv_file, "field 'addressTvFile'");
    view = finder.findRequiredView(source, R.id.rl_user_infos, "field 'rlUserInfos'");
    target.rlUserInfos = finder.castView(view, R.id.rl_user_infos, "field 'rlUserInfos'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the adapter no longer holds views of a detached row.
    target.tvIndex = null;
    target.addressLogo = null;
    target.addressTitle = null;
    target.addressTvTime = null;
    target.addressTvNum = null;
    target.addressTvDis = null;
    target.addressTvFile = null;
    target.rlUserInfos = null;
  }
}
