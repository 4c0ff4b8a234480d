/*
 * Binds the seven view fields of a UseCouponAdapter.ViewHolder to views found by resource ID
 * inside the given source, and clears them again. bind goes field by field through the ButterKnife
 * Finder, whose required lookup stops with an error when an ID is missing instead of leaving a
 * null field. unbind puts every field back to null.
 */
package com.cynezo.app.need.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class UseCouponAdapter$ViewHolder$$ViewBinder<T extends UseCouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView finds the view under source, then castView
   * converts it to the field's declared type. The quoted text names the field in the library's
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.need_url, "field 'needUrl'");
    target.needUrl = finder.castView(view, R.id.need_url, "field 'needUrl'");
    view = finder.findRequiredView(source, R.id.coupon_title, "field 'couponTitle'");
    target.couponTitle = finder.castView(view, R.id.coupon_title, "field 'couponTitle'");
    view = finder.findRequiredView(source, R.id.coupon_desc, "field 'couponDesc'");
    target.couponDesc = finder.castView(view, R.id.coupon_desc, "field 'couponDesc'");
    view = finder.findRequiredView(source, R.id.coupon_check, "field 'couponCheck'");
    target.couponCheck = finder.castView(view, R.id.coupon_check, "field 'couponCheck'");
    view = finder.findRequiredView(source, R.id.coupon_type, "field 'couponType'");
    target.couponType = finder.castView(view, R.id.coupon_type, "field 'couponType'");
    view = finder.findRequiredView(source, R.id.coupon_time, "field 'couponTime'");
    target.couponTime = finder.castView(view, R.id.coupon_time, "field 'couponTime'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
  }

  /**
   * Sets the same seven fields to null, undoing bind so the holder no longer keeps the inflated
   * views.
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
