/*
 * Copies the views of YiDongGenTwoActivity's layout into the activity's fields and wires the
 * cancel, yidong_ll and base_back views to its onViewClicked. unbind nulls every field that bind
 * set.
 */
package com.cynezo.app.myschool.newaty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class YiDongGenTwoActivity$$ViewBinder<T extends YiDongGenTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout. The quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // DebouncingOnClickListener ignores further clicks until the current one is handled, so quick
    // repeat taps trigger the handler once.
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
    // yidong_ll shares onViewClicked with the other two clickable views. The handler branches on
    // the view id.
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
    // The back image is the third view routed to onViewClicked, which closes only this screen for
    // it.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All nine fields bound above are cleared, base_back included, so the activity holds no views
    // after unbinding.
    target.baseTitle = null;
    target.cancel = null;
    target.baseRlTitle = null;
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.muluTv = null;
    target.yidongLl = null;
    target.lineNull = null;
    target.baseBack = null;
  }
}
