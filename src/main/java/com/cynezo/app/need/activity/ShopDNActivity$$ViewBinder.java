/*
 * Attaches the six views of a ShopDNActivity's layout to its fields. bind finds each id in the
 * source, failing with the field description if the id is missing, and casts the view to the
 * field's declared type; unbind clears the same fields.
 */
package com.cynezo.app.need.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ShopDNActivity$$ViewBinder<T extends ShopDNActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup here is required, so the layout must define all six ids.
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
  }

  /**
   * Only the references are dropped; listeners the activity added stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.mTabLayout = null;
    target.collapseToolbar = null;
    target.appBarLayout = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
  }
}
