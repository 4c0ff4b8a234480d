/*
 * Links the views of a BaseListByPageActivity layout to its nine fields. Clicks on base_back,
 * iv_right and base_title_right are sent to onViewClicked. bind needs every id to be present under
 * the source, and unbind sets each bound field back to null.
 */
package com.cynezo.app.need.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class BaseListByPageActivity$$ViewBinder<T extends BaseListByPageActivity >  implements ButterKnife.ViewBinder<T >{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local holds each view that needs a click listener after its field is set.
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener ignores a second click that arrives before the next main-thread
    // message, so one tap gives one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title, recycler and empty-state views only need field binding, with no listener.
    target.baseTitle = finder.castView((View) finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_title_right, "field 'base_title_right' and method 'onViewClicked'");
    target.base_title_right = finder.castView(view, R.id.base_title_right, "field 'base_title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerviewX = finder.castView((View) finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'"), R.id.base_rv, "field 'recyclerviewX'");
    target.line_null = finder.castView((View) finder.findRequiredView(source, R.id.line_null, "field 'line_null'"), R.id.line_null, "field 'line_null'");
    target.iv_null = finder.castView((View) finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'"), R.id.iv_null, "field 'iv_null'");
    target.tv_null = finder.castView((View) finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'"), R.id.tv_null, "field 'tv_null'");
    target.ll_all = finder.castView((View) finder.findRequiredView(source, R.id.ll_all, "field 'll_all'"), R.id.ll_all, "field 'll_all'");
  }

  /**
   * After this runs, any access to these fields from the activity finds null.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.iv_right = null;
    target.baseTitle = null;
    target.base_title_right = null;
    target.recyclerviewX = null;
    target.line_null = null;
    target.iv_null = null;
    target.tv_null = null;
    target.ll_all = null;
  }
}
