/*
 * Connects the views of a PaySheetPop's layout to its fields and routes clicks to its single
 * handler. bind looks up each id in the given source, casts the view to the field's declared type
 * and stores it on the target. The three payment rows and the three buttons also get a click
 * listener that forwards the clicked view to target.onViewClicked, which tells them apart by id.
 * unbind clears every field again, so it belongs after bind on the same target.
 */
package com.cynezo.app.need.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Type parameter T lets the same binder serve PaySheetPop and any subclass, with the fields
 * reached directly through the target.
 */
public class PaySheetPop$$ViewBinder<T extends PaySheetPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the layout has no view with
    // this id, so every id used here must exist in the layout the target inflates.
    view = finder.findRequiredView(source, R.id.pay_price, "field 'payPrice'");
    // castView converts the found view to the field's declared type; a view of an incompatible
    // type fails here with the same field description.
    target.payPrice = finder.castView(view, R.id.pay_price, "field 'payPrice'");
    view = finder.findRequiredView(source, R.id.pay_desc, "field 'payDesc'");
    target.payDesc = finder.castView(view, R.id.pay_desc, "field 'payDesc'");
    view = finder.findRequiredView(source, R.id.mobile_check, "field 'mobileCheck'");
    target.mobileCheck = finder.castView(view, R.id.mobile_check, "field 'mobileCheck'");
    view = finder.findRequiredView(source, R.id.mobile_pay, "field 'mobilePay' and method 'onViewClicked'");
    target.mobilePay = finder.castView(view, R.id.mobile_pay, "field 'mobilePay'");
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once and does not flip a checkbox twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.point_price, "field 'pointPrice'");
    target.pointPrice = finder.castView(view, R.id.point_price, "field 'pointPrice'");
    view = finder.findRequiredView(source, R.id.point_desc, "field 'pointDesc'");
    target.pointDesc = finder.castView(view, R.id.point_desc, "field 'pointDesc'");
    view = finder.findRequiredView(source, R.id.point_check, "field 'pointCheck'");
    target.pointCheck = finder.castView(view, R.id.point_check, "field 'pointCheck'");
    view = finder.findRequiredView(source, R.id.point_pay, "field 'pointPay' and method 'onViewClicked'");
    target.pointPay = finder.castView(view, R.id.point_pay, "field 'pointPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.card_price, "field 'cardPrice'");
    target.cardPrice = finder.castView(view, R.id.card_price, "field 'cardPrice'");
    view = finder.findRequiredView(source, R.id.card_desc, "field 'cardDesc'");
    target.cardDesc = finder.castView(view, R.id.card_desc, "field 'cardDesc'");
    view = finder.findRequiredView(source, R.id.card_check, "field 'cardCheck'");
    target.cardCheck = finder.castView(view, R.id.card_check, "field 'cardCheck'");
    view = finder.findRequiredView(source, R.id.card_pay, "field 'cardPay' and method 'onViewClicked'");
    target.cardPay = finder.castView(view, R.id.card_pay, "field 'cardPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = finder.castView(view, R.id.bt_next, "field 'btNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    // No cast is needed because the field is declared as a plain View.
    target.cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.payPrice = null;
    target.payDesc = null;
    target.mobileCheck = null;
    target.mobilePay = null;
    target.pointPrice = null;
    target.pointDesc = null;
    target.pointCheck = null;
    target.pointPay = null;
    target.cardPrice = null;
    target.cardDesc = null;
    target.cardCheck = null;
    target.cardPay = null;
    target.btnCancel = null;
    target.btNext = null;
    target.cancel = null;
  }
}
