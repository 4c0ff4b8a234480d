/*
 * Connects ChinaTourMainActivity to its layout. bind looks up twenty-three views by resource id in
 * the given source, casts each one to the type of the matching activity field and stores it there.
 * For thirteen of those views it also installs a click listener that passes the clicked view to
 * onViewClicked. unbind sets the same twenty-three fields back to null. bind must run after the
 * layout exists, because every lookup is required; the target's fields are null before bind and
 * again after unbind.
 */
package com.cynezo.app.newclassrooms.chinatour;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The type parameter lets this binder fill in ChinaTourMainActivity or any subclass of it, since
 * it only touches the fields that class declares.
 */
public class ChinaTourMainActivity$$ViewBinder<T extends ChinaTourMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, quoting its description string, when the id is absent from source.
   * castView throws in the same way when the view is not of the field's type. So a layout edit
   * that drops or retypes one of these views fails here at once, instead of leaving a null field
   * to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view holds the current clickable view, so the same instance receives both the field
    // assignment and the listener.
    View view;
    // The description names both the field and the click method, so an error message points to
    // both uses of the id.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle' and method 'onViewClicked'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread runs,
    // so a fast double tap reaches onViewClicked once. p0 is the clicked view, and onViewClicked
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one expression, and no listener is
    // attached to them.
    target.text_time = finder.castView(finder.findRequiredView(source, R.id.text_time, "field 'text_time'"), R.id.text_time, "field 'text_time'");
    target.text_times = finder.castView(finder.findRequiredView(source, R.id.text_times, "field 'text_times'"), R.id.text_times, "field 'text_times'");
    view = finder.findRequiredView(source, R.id.ll_contain, "field 'llContain' and method 'onViewClicked'");
    target.llContain = finder.castView(view, R.id.ll_contain, "field 'llContain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_linear, "field 'timeLinear' and method 'onViewClicked'");
    target.timeLinear = finder.castView(view, R.id.time_linear, "field 'timeLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_linears, "field 'timeLinears' and method 'onViewClicked'");
    target.timeLinears = finder.castView(view, R.id.time_linears, "field 'timeLinears'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onViewClicked'");
    target.headerBack = finder.castView(view, R.id.header_back, "field 'headerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mark, "field 'btnMark' and method 'onViewClicked'");
    target.btnMark = finder.castView(view, R.id.btn_mark, "field 'btnMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_headerback, "field 'rlHeaderback' and method 'onViewClicked'");
    target.rlHeaderback = finder.castView(view, R.id.rl_headerback, "field 'rlHeaderback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.headerView, "field 'headerView' and method 'onViewClicked'");
    target.headerView = finder.castView(view, R.id.headerView, "field 'headerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle' and method 'onViewClicked'");
    target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head_img is only shown or hidden by the activity's collapse listener, so it gets a field but
    // no click listener.
    target.head_img = finder.castView(finder.findRequiredView(source, R.id.head_img, "field 'head_img'"), R.id.head_img, "field 'head_img'");
    view = finder.findRequiredView(source, R.id.tool_mark, "field 'toolMark' and method 'onViewClicked'");
    target.toolMark = finder.castView(view, R.id.tool_mark, "field 'toolMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_share, "field 'toolShare' and method 'onViewClicked'");
    target.toolShare = finder.castView(view, R.id.tool_share, "field 'toolShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound as fields only. The activity attaches its own offset and
    // refresh listeners to appBarLayout and mSwipeRefreshLayout.
    target.imageAva = finder.castView(finder.findRequiredView(source, R.id.image_ava, "field 'imageAva'"), R.id.image_ava, "field 'imageAva'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.collapseToolbar = finder.castView(finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapseToolbar'"), R.id.collapse_toolbar, "field 'collapseToolbar'");
    target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'"), R.id.swipe_container, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity no longer refers to its
   * views; reading these fields afterwards gives null. The click listeners added in bind stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.headTitle = null;
    target.text_time = null;
    target.text_times = null;
    target.llContain = null;
    target.timeLinear = null;
    target.timeLinears = null;
    target.headerBack = null;
    target.btnMark = null;
    target.btnShare = null;
    target.rlHeaderback = null;
    target.headerView = null;
    target.toolTitle = null;
    target.toolBack = null;
    target.head_img = null;
    target.toolMark = null;
    target.toolShare = null;
    target.imageAva = null;
    target.toolbar = null;
    target.mTabLayout = null;
    target.collapseToolbar = null;
    target.appBarLayout = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
  }
}
