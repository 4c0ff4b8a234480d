/*
 * Connects the course special screen's fields to the views of its layout and routes their clicks.
 * bind looks up each id through the Finder, casts the view to the field's type and stores it on
 * the target. Seven of those views also get a debouncing click listener that forwards to the
 * target's onViewClicked, which tells them apart by view id. unbind clears the same sixteen
 * fields, so it only makes sense after bind, and the target must not use those views afterwards.
 */
package com.cynezo.app.newui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Typed on the activity so the binder can write its package-private fields directly; the bound
 * limits it to CourseSpecialActivity or a subclass.
 */
public class CourseSpecialActivity$$ViewBinder<T extends com.cynezo.app.newui.activity.CourseSpecialActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required: if the layout lacks one of these ids, findRequiredView fails
   * with an error naming the field in the quoted description. Renaming an id on one side only
   * breaks the screen at bind time.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // before view is reassigned, so each lookup and its listener must stay together in this order.
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on back, share,
    // pay or collect reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, header bar, layouts, price text and tag images get no listener; the activity only
    // changes their content or visibility.
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'");
    target.baseRlTitle = finder.castView(view, R.id.base_rl_title, "field 'baseRlTitle'");
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_pay_zz, "field 'btPayzz' and method 'onViewClicked'");
    target.btPayzz = finder.castView(view, R.id.bt_pay_zz, "field 'btPayzz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buy, "field 'llBuy'");
    target.llBuy = finder.castView(view, R.id.ll_buy, "field 'llBuy'");
    view = finder.findRequiredView(source, R.id.zz_buy, "field 'zzBuy'");
    target.zzBuy = finder.castView(view, R.id.zz_buy, "field 'zzBuy'");
    view = finder.findRequiredView(source, R.id.click_zz, "field 'clickzz' and method 'onViewClicked'");
    target.clickzz = finder.castView(view, R.id.click_zz, "field 'clickzz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_allprice, "field 'tvAllprice'");
    target.tvAllprice = finder.castView(view, R.id.tv_allprice, "field 'tvAllprice'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardtag, "field 'cardtag'");
    target.cardtag = finder.castView(view, R.id.cardtag, "field 'cardtag'");
    view = finder.findRequiredView(source, R.id.explain_hint, "field 'explain_hint'");
    target.explain_hint = finder.castView(view, R.id.explain_hint, "field 'explain_hint'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.clickll, "field 'clickll' and method 'onViewClicked'");
    target.clickll = finder.castView(view, R.id.clickll, "field 'clickll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets every field that bind filled back to null, so the activity holds no view references after
   * teardown; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.btPay = null;
    target.btPayzz = null;
    target.llBuy = null;
    target.zzBuy = null;
    target.clickzz = null;
    target.tvAllprice = null;
    target.ivCollect = null;
    target.cardtag = null;
    target.explain_hint = null;
    target.tv = null;
    target.clickll = null;
  }
}
