/*
 * Attaches SearchClassIfyAC's back icon, category title, new-category button, list and refresh
 * layout from the source. Clicks on the back icon and the button go to the activity's
 * onViewClicked. A missing required id fails bind, and unbind nulls the same five fields.
 */
package com.cynezo.app.advance.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class SearchClassIfyAC$$ViewBinder<T extends SearchClassIfyAC>
implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails binding if the id is absent. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.cate_back, "field 'cateBack' and method 'onViewClicked'");
    target.cateBack = finder.castView(view, R.id.cate_back, "field 'cateBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cate_name, "field 'cateName'");
    target.cateName = finder.castView(view, R.id.cate_name, "field 'cateName'");
    // Both clickable views share onViewClicked, which dispatches on the view id.
    view = finder.findRequiredView(source, R.id.new_cate_btn, "field 'newCateBtn' and method 'onViewClicked'");
    target.newCateBtn = finder.castView(view, R.id.new_cate_btn, "field 'newCateBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.common_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");
  }

  /**
   * Releases the five view references bound above; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.cateBack = null;
    target.cateName = null;
    target.newCateBtn = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
