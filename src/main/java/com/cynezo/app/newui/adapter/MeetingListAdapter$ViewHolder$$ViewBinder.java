/*
 * Finds the time and title text views, a nested RecyclerView and a head view in a meeting row, and
 * stores them in a MeetingListAdapter.ViewHolder. unbind nulls the same four fields.
 */
package com.cynezo.app.newui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MeetingListAdapter$ViewHolder$$ViewBinder<T extends MeetingListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead'");
    // viewHead is declared as a plain View, so the found view is assigned directly and no castView
    // call is needed.
    target.viewHead = view;
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.viewHead = null;
  }
}
