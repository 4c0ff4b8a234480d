/*
 * Binds MyBillActivity's layout views into the activity's fields, wires two of them to its onClick
 * handler, and clears those fields again on unbind. bind looks up each view by resource id inside
 * source, casts it to the field's declared type and stores it on target. The back arrow and the
 * floating logo also get a listener that forwards to target.onClick. unbind is meant to follow
 * bind, and it nulls every field bind set so the activity no longer holds its views.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MyBillActivity$$ViewBinder<T extends MyBillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so every
    // id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onClick'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    // A debouncing listener ignores rapid repeat clicks, so a quick double tap on the back arrow
    // reaches onClick only once.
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
    // The description names both the field and the method because this one view feeds the field
    // and also gets a click listener.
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
    // Nulling each field here lets the views be released even if the activity object outlives
    // them.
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
