/*
 * Binds SchAnswerActivity's four annotated views from the layout. It wires the back button and the
 * ask-question button to the activity's onClick through listeners that drop rapid repeated taps.
 * bind must run before the activity touches these fields, and unbind sets them back to null so the
 * activity no longer holds the views.
 */
package com.cynezo.app.myschool.junior;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SchAnswerActivity$$ViewBinder<T extends com.cynezo.app.myschool.junior.SchAnswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is not in the layout, so a
    // layout without my_diss_back fails here at bind time.
    view = finder.findRequiredView(source, R.id.my_diss_back, "field 'myDissBack' and method 'onClick'");
    target.myDissBack = finder.castView(view, R.id.my_diss_back, "field 'myDissBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.my_diss_tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.my_diss_tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.my_diss_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.my_diss_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.askQuestion, "field 'askQuestion' and method 'onClick'");
    target.askQuestion = finder.castView(view, R.id.askQuestion, "field 'askQuestion'");
    // Both click listeners forward to the same onClick, which tells the two buttons apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myDissBack = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.askQuestion = null;
  }
}
