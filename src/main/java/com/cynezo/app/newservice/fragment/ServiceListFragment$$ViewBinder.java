/*
 * Binds the views of the fragment's layout to its fields and click handler through ButterKnife.
 * bind looks up each id in the given source, casts the view to the field's type and stores it on
 * the target. unbind clears the same twelve fields. bind must run after the layout is inflated,
 * and unbind once the views are released.
 */
package com.cynezo.app.newservice.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ServiceListFragment$$ViewBinder<T extends ServiceListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description if the id is absent, so a
    // layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The same view object receives both the field and the listener. The debouncing listener drops
    // a second click that arrives before the first has been posted, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.mainServiceTitle = finder.castView(finder.findRequiredView(source, R.id.main_service_title, "field 'mainServiceTitle'"), R.id.main_service_title, "field 'mainServiceTitle'");
    // mainServiceExpand and rlExpand both route to the single onViewClicked, which tells the views
    // apart by their ids.
    view = finder.findRequiredView(source, R.id.main_service_expand, "field 'mainServiceExpand' and method 'onViewClicked'");
    target.mainServiceExpand = finder.castView(view, R.id.main_service_expand, "field 'mainServiceExpand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_expand, "field 'rlExpand' and method 'onViewClicked'");
    target.rlExpand = finder.castView(view, R.id.rl_expand, "field 'rlExpand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTop = finder.castView(finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'"), R.id.rv_top, "field 'rvTop'");
    target.llHeaderLayout = finder.castView(finder.findRequiredView(source, R.id.ll_header_layout, "field 'llHeaderLayout'"), R.id.ll_header_layout, "field 'llHeaderLayout'");
    target.mAppBarLayout = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'mAppBarLayout'"), R.id.appbar, "field 'mAppBarLayout'");
    target.rvBottom = finder.castView(finder.findRequiredView(source, R.id.rv_bottom, "field 'rvBottom'"), R.id.rv_bottom, "field 'rvBottom'");
    target.activityMain = finder.castView(finder.findRequiredView(source, R.id.activity_main, "field 'activityMain'"), R.id.activity_main, "field 'activityMain'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field stops the fragment from holding the view tree after it is gone. The
    // click listeners stay attached to the views themselves.
    target.baseBack = null;
    target.baseTitle = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.mainServiceTitle = null;
    target.mainServiceExpand = null;
    target.rlExpand = null;
    target.rvTop = null;
    target.llHeaderLayout = null;
    target.mAppBarLayout = null;
    target.rvBottom = null;
    target.activityMain = null;
  }
}
