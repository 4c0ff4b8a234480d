/*
 * Connects the fields of a VideoDetailActivity to the views in its layout and wires their clicks,
 * then clears those fields again. bind looks up each required id in source, casts the view to the
 * field's type and stores it on target. Six of the views (bt_pay, ll_share, ll_im, ll_collect,
 * bottom_state and bt_pay_topic) also get a debouncing listener that forwards to
 * target.onViewClicked, so one method handles all six by switching on the view id. unbind nulls
 * the same 21 fields that bind sets, so it belongs after bind, and the fields must not be read
 * after it.
 */
package com.cynezo.app.need.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.JZVideoPlayer.MyJZVideoPlayerStandard;
import com.cynezo.app.R;

/**
 * T is bounded by VideoDetailActivity, so the binder can assign that activity's package-private
 * view fields directly from this package.
 */
public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for every lookup, so each click listener must be
        // attached right after its cast and before the next lookup reassigns it.
        view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
        target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        // The description names both the field and the method because this view is stored and also
        // given a click listener.
        view = finder.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
        target.btPay = finder.castView(view, R.id.bt_pay, "field 'btPay'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap on pay does not open two payment screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged so onViewClicked can tell the six
                // sources apart by getId.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay'");
        target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'");
        view = finder.findRequiredView(source, R.id.ll_isbuy, "field 'll_isbuy'");
        target.ll_isbuy = finder.castView(view, R.id.ll_isbuy, "field 'll_isbuy'");
        view = finder.findRequiredView(source, R.id.linearl_xianshi, "field 'linearlXianshi'");
        target.linearlXianshi = finder.castView(view, R.id.linearl_xianshi, "field 'linearlXianshi'");
        view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_im, "field 'llIm' and method 'onViewClicked'");
        target.llIm = finder.castView(view, R.id.ll_im, "field 'llIm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_im, "field 'iv_im'");
        target.iv_im = finder.castView(view, R.id.iv_im, "field 'iv_im'");
        view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
        target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
        view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
        view = finder.findRequiredView(source, R.id.wenhaotv, "field 'wenhaotv'");
        target.wenhaotv = finder.castView(view, R.id.wenhaotv, "field 'wenhaotv'");
        view = finder.findRequiredView(source, R.id.ll_un_buy_topic, "field 'll_un_buy_topic'");
        target.ll_un_buy_topic = finder.castView(view, R.id.ll_un_buy_topic, "field 'll_un_buy_topic'");
        view = finder.findRequiredView(source, R.id.bottom_state, "field 'bottom_state' and method 'onViewClicked'");
        target.bottom_state = finder.castView(view, R.id.bottom_state, "field 'bottom_state'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_pay_topic, "field 'bt_pay_topic' and method 'onViewClicked'");
        target.bt_pay_topic = finder.castView(view, R.id.bt_pay_topic, "field 'bt_pay_topic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.videoplayer = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.btPay = null;
        target.llPay = null;
        target.ll_isbuy = null;
        target.linearlXianshi = null;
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
        target.wenhaotv = null;
        target.ll_un_buy_topic = null;
        target.bottom_state = null;
        target.bt_pay_topic = null;
    }
}
