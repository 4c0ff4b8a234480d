/*
 * Connects MyComLQuesActivity's toolbar, tab, pager and floating views to its fields, and clears
 * them again on unbind. bind finds each view by resource id inside source, casts it to the field's
 * declared type and assigns it to target. The back arrow and the floating logo additionally
 * forward clicks to target.onClick. unbind is meant to run after bind, and it sets each field bind
 * filled back to null so the activity stops referencing its views.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MyComLQuesActivity$$ViewBinder<T extends MyComLQuesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every id here has to exist in the layout.
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onClick'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    // The debouncing listener swallows fast repeated clicks, so one burst of taps produces a
    // single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // The description mentions both the field and the method because this view is stored and also
    // given a click listener.
    view = finder.findRequiredView(source, R.id.bill_float_logo, "field 'billFloatLogo' and method 'onClick'");
    target.billFloatLogo = finder.castView(view, R.id.bill_float_logo, "field 'billFloatLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bill_float, "field 'billFloat'");
    target.billFloat = finder.castView(view, R.id.bill_float, "field 'billFloat'");
    view = finder.findRequiredView(source, R.id.bill_float_ll, "field 'billFloatLl'");
    target.billFloatLl = finder.castView(view, R.id.bill_float_ll, "field 'billFloatLl'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the bound views be released even if the activity itself lives on.
    target.toolBack = null;
    target.toolbar = null;
    target.mTabLayout = null;
    target.appBarLayout = null;
    target.mViewPager = null;
    target.billFloatLogo = null;
    target.billFloat = null;
    target.billFloatLl = null;
    target.mainContent = null;
  }
}
