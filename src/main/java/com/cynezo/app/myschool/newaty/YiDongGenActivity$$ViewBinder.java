/*
 * Copies the views of YiDongGenActivity's layout into the activity's fields and routes clicks on
 * the cancel and yidong_ll views to its onViewClicked. unbind clears those same fields again.
 */
package com.cynezo.app.myschool.newaty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class YiDongGenActivity$$ViewBinder<T extends YiDongGenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id. The quoted text names the
    // field that was missing in that error.
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'");
    target.baseRlTitle = finder.castView(view, R.id.base_rl_title, "field 'baseRlTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.mulu_tv, "field 'muluTv'");
    target.muluTv = finder.castView(view, R.id.mulu_tv, "field 'muluTv'");
    // This is the second view that shares onViewClicked. The activity tells the two apart by the
    // view id.
    view = finder.findRequiredView(source, R.id.yidong_ll, "field 'yidongLl' and method 'onViewClicked'");
    target.yidongLl = finder.castView(view, R.id.yidong_ll, "field 'yidongLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_null, "field 'lineNull'");
    target.lineNull = finder.castView(view, R.id.line_null, "field 'lineNull'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is nulled here, so the activity keeps no view references after
    // unbinding.
    target.baseTitle = null;
    target.cancel = null;
    target.baseRlTitle = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.muluTv = null;
    target.yidongLl = null;
    target.lineNull = null;
  }
}
