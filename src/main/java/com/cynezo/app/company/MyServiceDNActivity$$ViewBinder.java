/*
 * Connects the views of MyServiceDNActivity's layout to its fields and sends taps to its single
 * onClick handler. bind runs once against a source through a ButterKnife Finder. Each id is looked
 * up as required, cast to the field's declared type and stored on the target. Ten of the views
 * also get a debouncing click listener that passes the tapped view to target.onClick. unbind
 * undoes the field assignments, so it must come after bind; afterwards every bound field is null
 * while the click listeners stay attached to the views.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Typed on T so the same binder serves MyServiceDNActivity and its subclasses. The fields it
 * writes are package-private on the activity, so the binder has to sit in the same package.
 */
public class MyServiceDNActivity$$ViewBinder<T extends MyServiceDNActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws if the id is absent, so the content view set
   * before binding must contain all 21 ids; the quoted text only names the field in that error.
   * One view variable is reused for every id, so each listener must be attached right after its
   * own lookup and before the next reassignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_bg, "field 'headerBg'");
    target.headerBg = finder.castView(view, R.id.header_bg, "field 'headerBg'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle' and method 'onClick'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    // Forwards the tapped view to target.onClick, which tells the views apart by id. The
    // debouncing base class drops a tap that arrives before the previous tap's re-enable has run,
    // so a quick double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_num, "field 'headerNum' and method 'onClick'");
    target.headerNum = finder.castView(view, R.id.header_num, "field 'headerNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onClick'");
    target.headerBack = finder.castView(view, R.id.header_back, "field 'headerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups without a listener, like this one, only store the view on the target; taps on them
    // are not routed anywhere.
    view = finder.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.headerView, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onClick'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle' and method 'onClick'");
    target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapseToolbar'");
    target.collapseToolbar = finder.castView(view, R.id.collapse_toolbar, "field 'collapseToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_headerback, "field 'rl_headerback' and method 'onClick'");
    target.rl_headerback = finder.castView(view, R.id.rl_headerback, "field 'rl_headerback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottonsheet, "field 'llBottonsheet' and method 'onClick'");
    target.llBottonsheet = finder.castView(view, R.id.ll_bottonsheet, "field 'llBottonsheet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivCancelCreate is bound but gets no listener, so taps on it never reach onClick.
    view = finder.findRequiredView(source, R.id.iv_cancel_create, "field 'ivCancelCreate'");
    target.ivCancelCreate = finder.castView(view, R.id.iv_cancel_create, "field 'ivCancelCreate'");
    view = finder.findRequiredView(source, R.id.recycler_horizontal, "field 'mRecycle'");
    target.mRecycle = finder.castView(view, R.id.recycler_horizontal, "field 'mRecycle'");
    view = finder.findRequiredView(source, R.id.liner_item, "field 'linerItem' and method 'onClick'");
    target.linerItem = finder.castView(view, R.id.liner_item, "field 'linerItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.backShade, "field 'backShade'");
    target.backShade = finder.castView(view, R.id.backShade, "field 'backShade'");
    view = finder.findRequiredView(source, R.id.tool_share, "field 'tool_share' and method 'onClick'");
    target.tool_share = finder.castView(view, R.id.tool_share, "field 'tool_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headr_share, "field 'headr_share' and method 'onClick'");
    target.headr_share = finder.castView(view, R.id.headr_share, "field 'headr_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same 21 fields so the activity stops holding its views. It does not remove the
   * click listeners, so a view kept alive elsewhere would still forward taps to the target.
   */
  @Override public void unbind(T target) {
    target.headerBg = null;
    target.headerTitle = null;
    target.headerNum = null;
    target.headerBack = null;
    target.headerView = null;
    target.toolBack = null;
    target.toolTitle = null;
    target.toolbar = null;
    target.mTabLayout = null;
    target.collapseToolbar = null;
    target.appBarLayout = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.rl_headerback = null;
    target.llBottonsheet = null;
    target.ivCancelCreate = null;
    target.mRecycle = null;
    target.linerItem = null;
    target.backShade = null;
    target.tool_share = null;
    target.headr_share = null;
  }
}
