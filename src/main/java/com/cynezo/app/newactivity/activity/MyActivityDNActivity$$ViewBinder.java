/*
 * Connects the activity's fields to views in its inflated layout and routes clicks from ten of
 * those views to the activity's single onViewClicked handler. bind looks each view up by resource
 * id in the given source through the Finder, casts it to the field's declared type and stores it
 * on the target. Where a click handler is wanted, it then attaches a debouncing click listener.
 * unbind later clears every field that bind set back to null. So bind must run before the activity
 * touches any of these fields, and unbind undoes only the field assignments.
 */
package com.cynezo.app.newactivity.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The type parameter lets this binder serve the activity or a subclass of it; every assignment
 * writes straight to fields of target from this package, so those fields cannot be private.
 */
public class MyActivityDNActivity$$ViewBinder<T extends com.cynezo.app.newactivity.activity.MyActivityDNActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its own lookup
    // and before view is reassigned, so it lands on the intended widget.
    View view;
    // findRequiredView throws when the id is not found in source, using the field name given here
    // in its message; because lookups run in order, a missing view leaves the earlier fields set
    // and the later ones unset.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found View to the field's declared type, so a layout widget of a
    // different class fails here at bind time rather than at first use.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapseToolbar'");
    target.collapseToolbar = finder.castView(view, R.id.collapse_toolbar, "field 'collapseToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.etv, "field 'etv'");
    target.etv = finder.castView(view, R.id.etv, "field 'etv'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    // The description names both the field and the click method because this view serves both
    // roles; the nine clickable views that follow use the same pattern.
    view = finder.findRequiredView(source, R.id.ll_contain, "field 'llContain' and method 'onViewClicked'");
    target.llContain = finder.castView(view, R.id.ll_contain, "field 'llContain'");
    // The debouncing listener drops clicks that come too soon after an accepted one, so a double
    // tap reaches onViewClicked once; target is declared final so the anonymous listener can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        // Every clickable view forwards itself to the same method, which tells the views apart by
        // their id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onViewClicked'");
    target.headerBack = finder.castView(view, R.id.header_back, "field 'headerBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mark, "field 'btnMark' and method 'onViewClicked'");
    target.btnMark = finder.castView(view, R.id.btn_mark, "field 'btnMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_headerback, "field 'rlHeaderback' and method 'onViewClicked'");
    target.rlHeaderback = finder.castView(view, R.id.rl_headerback, "field 'rlHeaderback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.headerView, "field 'headerView' and method 'onViewClicked'");
    target.headerView = finder.castView(view, R.id.headerView, "field 'headerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle' and method 'onViewClicked'");
    target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_mark, "field 'toolMark' and method 'onViewClicked'");
    target.toolMark = finder.castView(view, R.id.tool_mark, "field 'toolMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_share, "field 'toolShare' and method 'onViewClicked'");
    target.toolShare = finder.castView(view, R.id.tool_share, "field 'toolShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The last four views are bound as fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
    view = finder.findRequiredView(source, R.id.head_time, "field 'headTime'");
    target.headTime = finder.castView(view, R.id.head_time, "field 'headTime'");
    view = finder.findRequiredView(source, R.id.rv_head, "field 'rvHead'");
    target.rvHead = finder.castView(view, R.id.rv_head, "field 'rvHead'");
    view = finder.findRequiredView(source, R.id.tv_iv_title, "field 'tvIvTitle'");
    target.tvIvTitle = finder.castView(view, R.id.tv_iv_title, "field 'tvIvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views and keep their captured reference to target.
    target.toolbar = null;
    target.mTabLayout = null;
    target.collapseToolbar = null;
    target.appBarLayout = null;
    target.mViewPager = null;
    target.etv = null;
    target.mSwipeRefreshLayout = null;
    target.llContain = null;
    target.headerBack = null;
    target.btnMark = null;
    target.btnShare = null;
    target.rlHeaderback = null;
    target.headerView = null;
    target.toolTitle = null;
    target.toolBack = null;
    target.toolMark = null;
    target.toolShare = null;
    target.headTitle = null;
    target.headTime = null;
    target.rvHead = null;
    target.tvIvTitle = null;
  }
}
