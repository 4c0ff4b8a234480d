/*
 * Binds BaseOpenDissListActivity's nine view fields: the title bar views, the XRecyclerView, the
 * mess_discuss_ll row, and the line_null, iv_null and tv_null empty-state views. Each id is found
 * with findRequiredView, so a layout missing any of them makes bind fail. castView converts each
 * view to its field's type before it is stored on target. unbind sets all nine fields back to
 * null.
 */
package com.cynezo.app.need.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class BaseOpenDissListActivity$$ViewBinder<T extends BaseOpenDissListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // baseBack, iv_right and mess_discuss_ll each get their own debounced listener. All three pass
    // the tapped view to onViewClicked, which branches on its id.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_title_right, "field 'base_title_right'");
    target.base_title_right = finder.castView(view, R.id.base_title_right, "field 'base_title_right'");
    view = finder.findRequiredView(source, R.id.base_rv, "field 'recyclerviewX'");
    target.recyclerviewX = finder.castView(view, R.id.base_rv, "field 'recyclerviewX'");
    view = finder.findRequiredView(source, R.id.mess_discuss_ll, "field 'mess_discuss_ll' and method 'onViewClicked'");
    target.mess_discuss_ll = finder.castView(view, R.id.mess_discuss_ll, "field 'mess_discuss_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only stored here. setNullInfos changes their content and visibility
    // later.
    view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
    target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = finder.castView(view, R.id.iv_null, "field 'iv_null'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
    target.tv_null = finder.castView(view, R.id.tv_null, "field 'tv_null'");
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.iv_right = null;
    target.baseTitle = null;
    target.base_title_right = null;
    target.recyclerviewX = null;
    target.mess_discuss_ll = null;
    target.line_null = null;
    target.iv_null = null;
    target.tv_null = null;
  }
}
