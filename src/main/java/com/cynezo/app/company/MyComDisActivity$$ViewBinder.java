/*
 * Binds MyComDisActivity's list, bottom bar, refresh layout and two buttons into its fields.
 * Clicks on the add-topic button and the back arrow are routed to target.onClick through debounced
 * listeners. unbind nulls the same five fields afterwards.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MyComDisActivity$$ViewBinder<T extends MyComDisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
    // The field named bottom is looked up under the id bootom_linear. The two must stay matched
    // with the layout, or findRequiredView fails.
    view = finder.findRequiredView(source, R.id.bootom_linear, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bootom_linear, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.topic_add, "field 'topicAdd' and method 'onClick'");
    target.topicAdd = finder.castView(view, R.id.topic_add, "field 'topicAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_interview_back, "field 'create_interview_back' and method 'onClick'");
    target.create_interview_back = finder.castView(view, R.id.create_interview_back, "field 'create_interview_back'");
    // Both listeners share one onClick, which tells the two views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.bottom = null;
    target.mRefreshLayout = null;
    target.topicAdd = null;
    target.create_interview_back = null;
  }
}
