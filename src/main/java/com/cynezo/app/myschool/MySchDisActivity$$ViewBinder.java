/*
 * Binds six views of the discussion screen into the target's fields and gives the topic-add, back
 * and create-discussion views debounced click handlers that forward to the activity's onClick.
 * Some field names differ from their ids: bootom_linear goes to bottom, common_rv to
 * mRefreshLayout, and fragment_recyclerview to recyclerView, so a rename must change both sides.
 * findRequiredView throws when an id is missing from the layout, and unbind nulls every field so
 * no view outlives the activity.
 */
package com.cynezo.app.myschool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class MySchDisActivity$$ViewBinder<T extends MySchDisActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list, bottom bar and refresh layout are bound without click handlers.
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.bootom_linear, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bootom_linear, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");
    // Each of the three buttons gets its own debouncing listener, so rapid repeat taps reach
    // onClick once.
    view = finder.findRequiredView(source, R.id.topic_add, "field 'topicAdd' and method 'onClick'");
    target.topicAdd = finder.castView(view, R.id.topic_add, "field 'topicAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_interview_back, "field 'create_interview_back' and method 'onClick'");
    target.create_interview_back = finder.castView(view, R.id.create_interview_back, "field 'create_interview_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.createDiscuss, "field 'createDiscuss' and method 'onClick'");
    target.createDiscuss = finder.castView(view, R.id.createDiscuss, "field 'createDiscuss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.bottom = null;
    target.mRefreshLayout = null;
    target.topicAdd = null;
    target.create_interview_back = null;
    target.createDiscuss = null;
  }
}
