/*
 * Connects each view of the shop search layout to its matching field on a ShopSearchActivity, and
 * sends clicks to the activity's single onViewClicked handler. bind must run after the layout is
 * inflated, because every lookup is required and fails when an id is absent. unbind then drops the
 * thirteen field references. Eleven views get a click listener that forwards the clicked view, so
 * onViewClicked tells them apart by id; the two layouts ll_default and ll_hot are only stored.
 */
package com.cynezo.app.need.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Implements ButterKnife's ViewBinder for ShopSearchActivity; the type bound T lets the same
 * binder fill the fields of any subclass instance.
 */
public class ShopSearchActivity$$ViewBinder<T extends ShopSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is paired with a cast: findRequiredView uses the description string only in its
   * error message, and castView converts the found View to the field's declared type, such as
   * ImageView or XRecyclerView, before assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
    target.shopBack = finder.castView(view, R.id.shop_back, "field 'shopBack'");
    // The debouncing wrapper ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_history, "field 'shopHistory' and method 'onViewClicked'");
    target.shopHistory = finder.castView(view, R.id.shop_history, "field 'shopHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_typename, "field 'tvTypename' and method 'onViewClicked'");
    target.tvTypename = finder.castView(view, R.id.tv_typename, "field 'tvTypename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_shop, "field 'llSearchShop' and method 'onViewClicked'");
    target.llSearchShop = finder.castView(view, R.id.ll_search_shop, "field 'llSearchShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onViewClicked'");
    target.tvDefault = finder.castView(view, R.id.tv_default, "field 'tvDefault'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ll_default gets no click listener; the default sort reacts to taps on tv_default.
    view = finder.findRequiredView(source, R.id.ll_default, "field 'llDefault'");
    target.llDefault = finder.castView(view, R.id.ll_default, "field 'llDefault'");
    view = finder.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = finder.castView(view, R.id.tv_hot, "field 'tvHot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ll_hot, like ll_default, is only stored; the hot sort reacts to taps on tv_hot.
    view = finder.findRequiredView(source, R.id.ll_hot, "field 'llHot'");
    target.llHot = finder.castView(view, R.id.ll_hot, "field 'llHot'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_price, "field 'ivShopPrice' and method 'onViewClicked'");
    target.ivShopPrice = finder.castView(view, R.id.iv_shop_price, "field 'ivShopPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview_x, "field 'recyclerviewX' and method 'onViewClicked'");
    target.recyclerviewX = finder.castView(view, R.id.recyclerview_x, "field 'recyclerviewX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order; the click listeners stay attached to
   * the views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.shopBack = null;
    target.shopHistory = null;
    target.tvTypename = null;
    target.llSearchShop = null;
    target.tvDefault = null;
    target.llDefault = null;
    target.tvHot = null;
    target.llHot = null;
    target.tvPrice = null;
    target.ivShopPrice = null;
    target.iv_close = null;
    target.llPrice = null;
    target.recyclerviewX = null;
  }
}
