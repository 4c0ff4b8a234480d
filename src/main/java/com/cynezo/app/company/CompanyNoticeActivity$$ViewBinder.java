/*
 * Looks up the notice screen's back button, notice list and refresh layout in the inflated views,
 * stores them on the activity, and routes back-button taps to its onClick; unbind clears the same
 * three fields.
 */
package com.cynezo.app.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class CompanyNoticeActivity$$ViewBinder<T extends com.cynezo.app.company.CompanyNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_back, "field 'noticeBack' and method 'onClick'");
    target.noticeBack = finder.castView(view, R.id.notice_back, "field 'noticeBack'");
    // DebouncingOnClickListener drops a tap that comes too soon after one it already handled, so a
    // double tap cannot call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.notice_lv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.notice_lv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.notice_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.notice_rv, "field 'mRefreshLayout'");
  }

  /**
   * Nulling the fields drops the activity's references to the views; the click listener set in
   * bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.noticeBack = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
