/*
 * Connects MainSignUserActivity's ten view fields to its layout. bind finds each id in source,
 * casts the view to the field's type and assigns it on target, throwing if any view is missing or
 * of the wrong type. No click listeners are attached here. unbind clears the same ten fields.
 */
package com.cynezo.app.usersign;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MainSignUserActivity$$ViewBinder<T extends MainSignUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required; the quoted text names the field in the error raised when the id is
    // missing or the cast fails.
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    view = finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'");
    target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
    view = finder.findRequiredView(source, R.id.tool_share, "field 'toolShare'");
    target.toolShare = finder.castView(view, R.id.tool_share, "field 'toolShare'");
    view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime'");
    target.ivTime = finder.castView(view, R.id.iv_time, "field 'ivTime'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapseToolbar'");
    target.collapseToolbar = finder.castView(view, R.id.collapse_toolbar, "field 'collapseToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    // Here recyclerView binds to recycler_horizontal, while MainSignTeachActivity's binder uses
    // recycler_bottom for a field of the same name.
    view = finder.findRequiredView(source, R.id.recycler_horizontal, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_horizontal, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.ivScan = null;
    target.toolBack = null;
    target.toolTitle = null;
    target.toolShare = null;
    target.ivTime = null;
    target.toolbar = null;
    target.collapseToolbar = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
