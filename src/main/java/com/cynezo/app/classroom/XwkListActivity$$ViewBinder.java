/*
 * Looks up the activity's views by resource id in the given source, casts each to the type of its
 * field and stores it on the target activity. It also wires taps on the close button to the
 * activity's onViewClicked. bind must run before the activity touches these fields, and unbind
 * sets all six back to null so the activity no longer holds the views.
 */
package com.cynezo.app.classroom;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class XwkListActivity$$ViewBinder<T extends com.cynezo.app.classroom.XwkListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    // The debounced listener drops a second tap that arrives before the first has been handled, so
    // onViewClicked runs once per quick burst of taps.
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

  @Override
  public void unbind(T target) {
    target.title = null;
    target.finish = null;
    target.rlWebTop = null;
    target.xrv = null;
    target.nsv = null;
    target.swipeRefreshLayout = null;
  }
}
