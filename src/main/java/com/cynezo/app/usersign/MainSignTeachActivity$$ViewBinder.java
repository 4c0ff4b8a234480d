/*
 * Connects MainSignTeachActivity's twelve view fields to its layout. bind looks up each id in
 * source, casts the view to the field's declared type and assigns it on target. The two image
 * views also get a debounced click listener that forwards to target.onViewClicked. unbind clears
 * the same twelve fields. bind has to run after the layout is inflated, because every lookup is
 * required.
 */
package com.cynezo.app.usersign;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MainSignTeachActivity$$ViewBinder<T extends MainSignTeachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field and
    // the method in that error message.
    view = finder.findRequiredView(source, R.id.iv_main_pic, "field 'ivMainPic' and method 'onViewClicked'");
    // castView throws if the found view is not of the field's declared type, for example if
    // iv_main_pic were a TextView.
    target.ivMainPic = finder.castView(view, R.id.iv_main_pic, "field 'ivMainPic'");
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable runnable, posted
    // on the first click, has run. This keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'");
    target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
    view = finder.findRequiredView(source, R.id.tool_share, "field 'toolShare'");
    target.toolShare = finder.castView(view, R.id.tool_share, "field 'toolShare'");
    view = finder.findRequiredView(source, R.id.rv_head, "field 'rvHead'");
    target.rvHead = finder.castView(view, R.id.rv_head, "field 'rvHead'");
    // iv_open shares the onViewClicked handler with iv_main_pic; the handler tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = finder.castView(view, R.id.iv_open, "field 'ivOpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapseToolbar'");
    target.collapseToolbar = finder.castView(view, R.id.collapse_toolbar, "field 'collapseToolbar'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    // The field recyclerView is bound to the id recycler_bottom, whose name differs from the
    // field's.
    view = finder.findRequiredView(source, R.id.recycler_bottom, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_bottom, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.nav_view, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    target.ivMainPic = null;
    target.toolTitle = null;
    target.toolShare = null;
    target.rvHead = null;
    target.ivOpen = null;
    target.toolbar = null;
    target.collapseToolbar = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.navigationView = null;
    target.drawerLayout = null;
  }
}
