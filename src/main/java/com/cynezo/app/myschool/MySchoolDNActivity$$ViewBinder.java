/*
 * Connects MySchoolDNActivity's annotated fields to the views in its inflated layout, and sends
 * the clicks of three of those views to its onViewClicked handler. bind finds each view by
 * resource id in the source through the finder, casts it to the field's declared type and stores
 * it on the target. unbind later clears those same eighteen fields. bind must run after the layout
 * has been set, because every lookup here is required.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MySchoolDNActivity$$ViewBinder<T extends com.cynezo.app.myschool.MySchoolDNActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is final because the anonymous click listeners below capture it. findRequiredView
   * throws with the given description if an id is absent from the source, and castView fails with
   * it if the view does not match the field's type. So a layout change that drops or retypes any
   * of these views fails here at bind time, not later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For views that also take a click, the found view is kept in the shared local so the listener
    // can be attached after the field is assigned.
    view = finder.findRequiredView(source, R.id.adviser_ava, "field 'adviserAva' and method 'onViewClicked'");
    target.adviserAva = finder.castView(view, R.id.adviser_ava, "field 'adviserAva'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before it calls doClick, which
    // passes the clicked view on so that onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.adviserName = finder.castView(finder.findRequiredView(source, R.id.adviser_name, "field 'adviserName'"), R.id.adviser_name, "field 'adviserName'");
    target.adviserPosi = finder.castView(finder.findRequiredView(source, R.id.adviser_posi, "field 'adviserPosi'"), R.id.adviser_posi, "field 'adviserPosi'");
    target.rlAdviser = finder.castView(finder.findRequiredView(source, R.id.rl_adviser, "field 'rlAdviser'"), R.id.rl_adviser, "field 'rlAdviser'");
    target.ivExpert = finder.castView(finder.findRequiredView(source, R.id.iv_expert, "field 'ivExpert'"), R.id.iv_expert, "field 'ivExpert'");
    target.ivCio = finder.castView(finder.findRequiredView(source, R.id.iv_cio, "field 'ivCio'"), R.id.iv_cio, "field 'ivCio'");
    target.ivTeach = finder.castView(finder.findRequiredView(source, R.id.iv_teach, "field 'ivTeach'"), R.id.iv_teach, "field 'ivTeach'");
    target.adviserContainer = finder.castView(finder.findRequiredView(source, R.id.adviser_container, "field 'adviserContainer'"), R.id.adviser_container, "field 'adviserContainer'");
    target.rlName = finder.castView(finder.findRequiredView(source, R.id.rl_name, "field 'rlName'"), R.id.rl_name, "field 'rlName'");
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    // Routes to the same handler as the avatar; onViewClicked tells these views apart only by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    target.toolTitle = finder.castView(finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'"), R.id.tool_title, "field 'toolTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.collapsingToolbar = finder.castView(finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapsingToolbar'"), R.id.collapse_toolbar, "field 'collapsingToolbar'");
    target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'"), R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    // Third and last clickable view; all three listeners share one handler method.
    view = finder.findRequiredView(source, R.id.base_back, "field 'base_back' and method 'onViewClicked'");
    target.base_back = finder.castView(view, R.id.base_back, "field 'base_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, eighteen in all, so the activity no longer holds
   * references to its views.
   */
  @Override public void unbind(T target) {
    target.adviserAva = null;
    target.adviserName = null;
    target.adviserPosi = null;
    target.rlAdviser = null;
    target.ivExpert = null;
    target.ivCio = null;
    target.ivTeach = null;
    target.adviserContainer = null;
    target.rlName = null;
    target.toolBack = null;
    target.toolTitle = null;
    target.toolbar = null;
    target.mTabLayout = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.base_back = null;
  }
}
