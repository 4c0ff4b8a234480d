/*
 * Binds the back button, tab layout and view pager of MyDiscussActivity by id and routes
 * back-button taps through a debouncing listener to the activity's onClick; unbind clears the
 * three fields.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MyDiscussActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.MyDiscussActivity>
      implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_diss_back, "field 'myDissBack' and method 'onClick'");
    target.myDissBack = finder.castView(view, R.id.my_diss_back, "field 'myDissBack'");
    // Only the back button gets a listener; the tab layout and pager are bound as plain fields for
    // initView to configure.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_diss_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.my_diss_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.my_diss_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.my_diss_vp, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same three fields bind assigned.
    target.myDissBack = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
