/*
 * Binds the search screen's views by id into the activity's fields and routes taps on the back
 * view and the search view to its onViewClicked. bind must run after the activity's layout is in
 * place, because every lookup here is required. unbind clears every field that bind set, so the
 * activity holds no views afterwards.
 */
package com.cynezo.app.classroomtest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class TeacherCepingSearchActivity$$ViewBinder<T extends TeacherCepingSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the id is missing from the source layout, and
    // castView fails if the view is of the wrong type. The description string is what the error
    // names.
    view = finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
    target.shopBack = finder.castView(view, R.id.shop_back, "field 'shopBack'");
    // DebouncingOnClickListener guards against rapid repeated taps, so one quick double tap on
    // back or search does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one expression, with no listener
    // attached.
    target.editContent = finder.castView(finder.findRequiredView(source, R.id.edit_content, "field 'editContent'"), R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = finder.castView(view, R.id.seach, "field 'seach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fafafa = finder.castView(finder.findRequiredView(source, R.id.fafafa, "field 'fafafa'"), R.id.fafafa, "field 'fafafa'");
    target.ivNull = finder.castView(finder.findRequiredView(source, R.id.iv_null, "field 'ivNull'"), R.id.iv_null, "field 'ivNull'");
    target.tvNull = finder.castView(finder.findRequiredView(source, R.id.tv_null, "field 'tvNull'"), R.id.tv_null, "field 'tvNull'");
    target.lineNull = finder.castView(finder.findRequiredView(source, R.id.line_null, "field 'lineNull'"), R.id.line_null, "field 'lineNull'");
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls the same nine fields that bind filled, in the same order.
   */
  @Override public void unbind(T target) {
    target.shopBack = null;
    target.editContent = null;
    target.seach = null;
    target.fafafa = null;
    target.ivNull = null;
    target.tvNull = null;
    target.lineNull = null;
    target.rv = null;
    target.swipeRefreshLayout = null;
  }
}
