/*
 * Wires NeedSearchActivity's fields to views in the given source. Clicks on the search text, the
 * delete icon and the back icon all go to the activity's onViewClicked. bind must run before the
 * activity touches any of these fields. unbind sets every bound field back to null, so the
 * activity no longer holds its views.
 */
package com.cynezo.app.advance.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NeedSearchActivity$$ViewBinder<T extends NeedSearchActivity>
implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails binding.
   * castView then converts each view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_search, "field 'inputSearch'");
    target.inputSearch = finder.castView(view, R.id.input_search, "field 'inputSearch'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
    view = finder.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onViewClicked'");
    target.txtSearch = finder.castView(view, R.id.txt_search, "field 'txtSearch'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it. All
    // three listeners share one handler, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_text, "field 'deleteText' and method 'onViewClicked'");
    target.deleteText = finder.castView(view, R.id.delete_text, "field 'deleteText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_tabs, "field 'llTabs'");
    target.llTabs = finder.castView(view, R.id.ll_tabs, "field 'llTabs'");
  }

  /**
   * Clears exactly the fields bind assigned; the click listeners set on the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.inputSearch = null;
    target.viewLine = null;
    target.linearLayout2 = null;
    target.txtSearch = null;
    target.deleteText = null;
    target.back = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.llTabs = null;
  }
}
