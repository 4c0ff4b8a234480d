/*
 * Assigns the seven view fields of HistoryCouponAdapter.ViewHolder from its item layout. Each id
 * is looked up and cast to the field's declared type: ImageView, TextView, CheckBox or
 * LinearLayout. A missing id makes findRequiredView throw with the quoted field description, so
 * bind stops before any later field is set.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class HistoryCouponAdapter$ViewHolder$$ViewBinder<T extends HistoryCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.need_url, "field 'needUrl'");
    target.needUrl = finder.castView(view, R.id.need_url, "field 'needUrl'");
    view = finder.findRequiredView(source, R.id.coupon_title, "field 'couponTitle'");
    target.couponTitle = finder.castView(view, R.id.coupon_title, "field 'couponTitle'");
    view = finder.findRequiredView(source, R.id.coupon_desc, "field 'couponDesc'");
    target.couponDesc = finder.castView(view, R.id.coupon_desc, "field 'couponDesc'");
    view = finder.findRequiredView(source, R.id.coupon_check, "field 'couponCheck'");
    // castView yields a CheckBox here, so a layout with a different widget at coupon_check fails
    // the cast instead of binding.
    target.couponCheck = finder.castView(view, R.id.coupon_check, "field 'couponCheck'");
    view = finder.findRequiredView(source, R.id.coupon_type, "field 'couponType'");
    target.couponType = finder.castView(view, R.id.coupon_type, "field 'couponType'");
    view = finder.findRequiredView(source, R.id.coupon_time, "field 'couponTime'");
    target.couponTime = finder.castView(view, R.id.coupon_time, "field 'couponTime'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
  }

  /**
   * Clears each field that bind set, one for one.
   */
  @Override public void unbind(T target) {
    target.needUrl = null;
    target.couponTitle = null;
    target.couponDesc = null;
    target.couponCheck = null;
    target.couponType = null;
    target.couponTime = null;
    target.ll_all = null;
  }
}
