/*
 * Binds IndexxKActivity's views from its layout: bind looks up six views by id and stores each in
 * the matching field of the target. It also routes clicks on the finish view to onViewClicked, and
 * unbind clears the same fields.
 */
package com.cynezo.app.classroom;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.widget.CustomTouchSwipeRefreshLayout;

public class IndexxKActivity$$ViewBinder<T extends com.cynezo.app.classroom.IndexxKActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the given field description if the id is missing from source,
   * so all six views must exist in the layout; castView then converts the found view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    // Wrapped in a debouncing listener, so a fast double tap calls onViewClicked, and so finishes
    // the screen, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_web_top, "field 'rlWebTop'");
    target.rlWebTop = finder.castView(view, R.id.rl_web_top, "field 'rlWebTop'");
    view = finder.findRequiredView(source, R.id.xrv, "field 'xrv'");
    target.xrv = finder.castView(view, R.id.xrv, "field 'xrv'");
    view = finder.findRequiredView(source, R.id.nsv, "field 'nsv'");
    target.nsv = finder.castView(view, R.id.nsv, "field 'nsv'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.finish = null;
    target.rlWebTop = null;
    target.xrv = null;
    target.nsv = null;
    target.swipeRefreshLayout = null;
  }
}
