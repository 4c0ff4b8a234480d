/*
 * Binds the views of a NewViedoDetailActivity layout to the activity's fields and sends clicks on
 * five of them to its onViewClicked method. bind looks up each id in source through the
 * ButterKnife Finder, casts the view to the field's type and stores it on the target. For bt_pay,
 * ll_share, ll_im, ll_collect and headerView, it also attaches a debouncing listener. unbind
 * clears the same sixteen fields that bind sets.
 */
package com.cynezo.app.need.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewViedoDetailActivity$$ViewBinder<T extends NewViedoDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: findRequiredView fails with the quoted description if the id is missing
   * from source, so any layout change must keep all sixteen ids. The single local view is reused
   * for every lookup, so each listener is attached right after its own lookup and before the next
   * one overwrites the variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // The description names both the field and the method because this view feeds both, and it
    // only appears in the failure message.
    view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          // The clicked view itself is passed on so that onViewClicked can pick its action by view
          // id. All five listeners share that one method.
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
    view = finder.findRequiredView(source, R.id.ll_isbuy, "field 'll_isbuy'");
    target.ll_isbuy = finder.castView(view, R.id.ll_isbuy, "field 'll_isbuy'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_im, "field 'llIm' and method 'onViewClicked'");
    target.llIm = finder.castView(view, R.id.ll_im, "field 'llIm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_im, "field 'iv_im'");
    target.iv_im = finder.castView(view, R.id.iv_im, "field 'iv_im'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_price, "field 'bottomPrice'");
    target.bottomPrice = finder.castView(view, R.id.bottom_price, "field 'bottomPrice'");
    view = finder.findRequiredView(source, R.id.ll_un_buy, "field 'llUnBuy'");
    target.llUnBuy = finder.castView(view, R.id.ll_un_buy, "field 'llUnBuy'");
    view = finder.findRequiredView(source, R.id.ll_al_buy, "field 'llAlBuy'");
    target.llAlBuy = finder.castView(view, R.id.ll_al_buy, "field 'llAlBuy'");
    view = finder.findRequiredView(source, R.id.icon_buy, "field 'iconBuy'");
    target.iconBuy = finder.castView(view, R.id.icon_buy, "field 'iconBuy'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.headerView, "field 'headerView' and method 'onViewClicked'");
    target.headerView = finder.castView(view, R.id.headerView, "field 'headerView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views and still hold
   * the target.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.btPay = null;
    target.llPay = null;
    target.ll_isbuy = null;
    target.llShare = null;
    target.llIm = null;
    target.iv_im = null;
    target.ivCollect = null;
    target.llCollect = null;
    target.bottomPrice = null;
    target.llUnBuy = null;
    target.llAlBuy = null;
    target.iconBuy = null;
    target.tvBuy = null;
    target.headerView = null;
  }
}
