/*
 * Connects a MessageListActivity's back icon, RecyclerView and RecyclerRefreshLayout to its
 * fields. A click on the back icon goes to target.onClick(), which takes no argument. unbind nulls
 * all three fields.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MessageListActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_back, "field 'noticeBack' and method 'onClick'");
    target.noticeBack = finder.castView(view, R.id.notice_back, "field 'noticeBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click is passed on without the view, because the target method has no View
        // parameter.
        target.onClick();
      }
    });
    // The list and the refresh layout are only stored. Their listeners are set by the activity
    // itself.
    view = finder.findRequiredView(source, R.id.notice_lv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.notice_lv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.notice_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.notice_rv, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.noticeBack = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
