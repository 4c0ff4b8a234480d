/*
 * Wires the seven view fields of MyCouponAdapter.ViewHolder to the views of a coupon row: bind
 * finds each id in source with ButterKnife's Finder and casts it to the field's type, and unbind
 * sets every one of those fields back to null.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyCouponAdapter$ViewHolder$$ViewBinder<T extends MyCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a row layout missing any of the seven ids fails here with the
    // quoted field name; the layout from getLayoutId must supply them all.
    view = finder.findRequiredView(source, R.id.need_url, "field 'needUrl'");
    target.needUrl = (ImageView) finder.castView(view, R.id.need_url, "field 'needUrl'");
    view = finder.findRequiredView(source, R.id.coupon_title, "field 'couponTitle'");
    target.couponTitle = (TextView) finder.castView(view, R.id.coupon_title, "field 'couponTitle'");
    view = finder.findRequiredView(source, R.id.coupon_desc, "field 'couponDesc'");
    target.couponDesc = (TextView) finder.castView(view, R.id.coupon_desc, "field 'couponDesc'");
    view = finder.findRequiredView(source, R.id.coupon_check, "field 'couponCheck'");
    target.couponCheck = (CheckBox) finder.castView(view, R.id.coupon_check, "field 'couponCheck'");
    view = finder.findRequiredView(source, R.id.coupon_type, "field 'couponType'");
    target.couponType = (TextView) finder.castView(view, R.id.coupon_type, "field 'couponType'");
    view = finder.findRequiredView(source, R.id.coupon_time, "field 'couponTime'");
    target.couponTime = (TextView) finder.castView(view, R.id.coupon_time, "field 'couponTime'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = (LinearLayout) finder.castView(view, R.id.ll_all, "field 'll_all'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views once it is unbound.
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
