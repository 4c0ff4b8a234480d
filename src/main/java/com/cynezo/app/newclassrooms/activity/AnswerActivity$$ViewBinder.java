/*
 * Wires AnswerActivity's back icon, tab strip and pager to the layout. Each view is looked up as
 * required, cast and stored on the target. The back icon's clicks go through a debouncing listener
 * to target.onClick, which collapses rapid repeat taps into one. unbind clears the three fields.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class AnswerActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.AnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_diss_back, "field 'myDissBack' and method 'onClick'");
    target.myDissBack = finder.castView(view, R.id.my_diss_back, "field 'myDissBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_diss_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.my_diss_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.my_diss_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.my_diss_vp, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.myDissBack = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
