/*
 * Connects a StudentTutorFragment to its views. bind looks up each required view id inside source,
 * casts it to the type of the matching field and stores it on target. For five ids it also
 * attaches a click listener that forwards to target.onViewClicked. The description string passed
 * with each lookup names the field or method, so a failed lookup can say which one it was. unbind
 * clears the same view fields. lin_onclick has no field, so nothing is cleared for it.
 */
package com.cynezo.app.myschool.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class StudentTutorFragment$$ViewBinder<T extends com.cynezo.app.myschool.fragment.StudentTutorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for each id that needs both a field and a listener, so each
   * of those views is looked up only once. findRequiredView fails instead of returning null when
   * the id is absent from the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    // DebouncingOnClickListener ignores further clicks that arrive before the first one has been
    // handled, so one quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in a single expression, because the view is
    // not needed afterwards.
    target.toolTitle = finder.castView(finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'"), R.id.tool_title, "field 'toolTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.collapsingToolbar = finder.castView(finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapsingToolbar'"), R.id.collapse_toolbar, "field 'collapsingToolbar'");
    target.appBarLayout = finder.castView(finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mSwipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefreshLayout'"), R.id.swipe_container, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.base_back, "field 'base_back' and method 'onViewClicked'");
    target.base_back = finder.castView(view, R.id.base_back, "field 'base_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycle = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'mRecycle'"), R.id.recycler, "field 'mRecycle'");
    view = finder.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.num = finder.castView(finder.findRequiredView(source, R.id.num, "field 'num'"), R.id.num, "field 'num'");
    target.className = finder.castView(finder.findRequiredView(source, R.id.class_name, "field 'className'"), R.id.class_name, "field 'className'");
    target.zw = finder.castView(finder.findRequiredView(source, R.id.zw, "field 'zw'"), R.id.zw, "field 'zw'");
    target.isStudent = finder.castView(finder.findRequiredView(source, R.id.is_student, "field 'isStudent'"), R.id.is_student, "field 'isStudent'");
    view = finder.findRequiredView(source, R.id.text_look, "field 'textLook' and method 'onViewClicked'");
    target.textLook = finder.castView(view, R.id.text_look, "field 'textLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id only receives a click listener. The fragment has no field for it, so unbind has
    // nothing to reset for it.
    view = finder.findRequiredView(source, R.id.lin_onclick, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here. The listeners set in bind stay on their views and
   * keep a reference to target until those views are released.
   */
  @Override
  public void unbind(T target) {
    target.toolBack = null;
    target.toolTitle = null;
    target.toolbar = null;
    target.mTabLayout = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.mViewPager = null;
    target.mSwipeRefreshLayout = null;
    target.base_back = null;
    target.mRecycle = null;
    target.img = null;
    target.num = null;
    target.className = null;
    target.zw = null;
    target.isStudent = null;
    target.textLook = null;
  }
}
