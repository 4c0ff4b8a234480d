/*
 * Binds TongJiActivity's annotated view fields to views found in the given source and clears them
 * again on unbind. bind looks up each id as a required view and casts it to the field's declared
 * type. It also attaches a debouncing click listener to the back button that calls the activity's
 * onViewClicked. unbind only nulls the same fields, so the activity must not use them after that.
 */
package com.cynezo.app.classroomtest.activity;

import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The generic bound lets bind write the target's fields directly, which is why those fields in the
 * activity cannot be private.
 */
public class TongJiActivity$$ViewBinder<T extends TongJiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is not in the layout, so
    // every one of these views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.chairb, "field 'chairb'");
    target.chairb = finder.castView(view, R.id.chairb, "field 'chairb'");
    view = finder.findRequiredView(source, R.id.tab_tv1, "field 'tabTv1'");
    target.tabTv1 = finder.castView(view, R.id.tab_tv1, "field 'tabTv1'");
    view = finder.findRequiredView(source, R.id.tab_view1, "field 'tabView1'");
    // Fields declared as plain View need no cast, so the found view is assigned directly.
    target.tabView1 = view;
    view = finder.findRequiredView(source, R.id.tab_count1, "field 'tabCount1'");
    target.tabCount1 = finder.castView(view, R.id.tab_count1, "field 'tabCount1'");
    view = finder.findRequiredView(source, R.id.tab_ll1, "field 'tabLl1'");
    target.tabLl1 = finder.castView(view, R.id.tab_ll1, "field 'tabLl1'");
    view = finder.findRequiredView(source, R.id.tab_tv2, "field 'tabTv2'");
    target.tabTv2 = finder.castView(view, R.id.tab_tv2, "field 'tabTv2'");
    view = finder.findRequiredView(source, R.id.tab_view2, "field 'tabView2'");
    target.tabView2 = view;
    view = finder.findRequiredView(source, R.id.tab_count2, "field 'tabCount2'");
    target.tabCount2 = finder.castView(view, R.id.tab_count2, "field 'tabCount2'");
    view = finder.findRequiredView(source, R.id.tab_ll2, "field 'tabLl2'");
    target.tabLl2 = finder.castView(view, R.id.tab_ll2, "field 'tabLl2'");
    view = finder.findRequiredView(source, R.id.tab_tv3, "field 'tabTv3'");
    target.tabTv3 = finder.castView(view, R.id.tab_tv3, "field 'tabTv3'");
    view = finder.findRequiredView(source, R.id.tab_view3, "field 'tabView3'");
    target.tabView3 = view;
    view = finder.findRequiredView(source, R.id.tab_count3, "field 'tabCount3'");
    target.tabCount3 = finder.castView(view, R.id.tab_count3, "field 'tabCount3'");
    view = finder.findRequiredView(source, R.id.tab_ll3, "field 'tabLl3'");
    target.tabLl3 = finder.castView(view, R.id.tab_ll3, "field 'tabLl3'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same fields in the same order as bind; adding a bound field needs a matching line
    // here too.
    target.title = null;
    target.linearLayout2 = null;
    target.back = null;
    target.chairb = null;
    target.tabTv1 = null;
    target.tabView1 = null;
    target.tabCount1 = null;
    target.tabLl1 = null;
    target.tabTv2 = null;
    target.tabView2 = null;
    target.tabCount2 = null;
    target.tabLl2 = null;
    target.tabTv3 = null;
    target.tabView3 = null;
    target.tabCount3 = null;
    target.tabLl3 = null;
    target.vp = null;
    target.navView = null;
    target.drawerLayout = null;
  }
}
