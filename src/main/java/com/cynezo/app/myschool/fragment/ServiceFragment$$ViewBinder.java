/*
 * Binds ten views of ServiceFragment's layout to its fields. For base_back, base_title and
 * sch_title it also installs a click listener that forwards the clicked view to
 * target.onViewClicked, so one method handles all three. unbind nulls all ten fields but leaves
 * those listeners attached to their views.
 */
package com.cynezo.app.myschool.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The description names both the field and the method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sch_title, "field 'schTitle' and method 'onViewClicked'");
    target.schTitle = finder.castView(view, R.id.sch_title, "field 'schTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on, views are bound to fields only, with no listener.
    view = finder.findRequiredView(source, R.id.sch_rv, "field 'mRecycle'");
    target.mRecycle = finder.castView(view, R.id.sch_rv, "field 'mRecycle'");
    view = finder.findRequiredView(source, R.id.ll_header_layout, "field 'llHeaderLayout'");
    target.llHeaderLayout = finder.castView(view, R.id.ll_header_layout, "field 'llHeaderLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = finder.castView(view, R.id.appbar, "field 'appbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'");
    target.activityMain = finder.castView(view, R.id.activity_main, "field 'activityMain'");
    view = finder.findRequiredView(source, R.id.ll_null, "field 'll_null'");
    target.ll_null = finder.castView(view, R.id.ll_null, "field 'll_null'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on their views.
    target.baseBack = null;
    target.baseTitle = null;
    target.schTitle = null;
    target.mRecycle = null;
    target.llHeaderLayout = null;
    target.mTabLayout = null;
    target.appbar = null;
    target.viewpager = null;
    target.activityMain = null;
    target.ll_null = null;
  }
}
