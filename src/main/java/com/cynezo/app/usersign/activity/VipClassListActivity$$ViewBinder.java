/*
 * Copies the activity's views from its layout into its fields and connects the close button to the
 * activity's click method, and unbind sets the same fields back to null. Every lookup uses
 * findRequiredView, so an id missing from the layout stops bind with an error instead of leaving a
 * null field. The text arguments only name the field in that error message. bind has to run before
 * the activity reads these fields.
 */
package com.cynezo.app.usersign.activity;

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

public class VipClassListActivity$$ViewBinder<T extends VipClassListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The finish view is both stored and given a listener, so its error text names the field and
    // the method.
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    // The debouncing listener ignores rapid repeat taps, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
   * Clears exactly the six fields set in bind; the click listener on finish stays attached to the
   * view.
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
