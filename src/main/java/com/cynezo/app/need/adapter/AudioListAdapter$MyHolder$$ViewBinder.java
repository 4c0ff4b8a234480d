/*
 * Fills the three views of an audio list row (the title text, the time text and the clickable
 * container) into AudioListAdapter.MyHolder when its constructor calls ButterKnife.bind, and
 * unbind clears them again. A missing or mistyped id makes bind fail with an error naming the
 * field.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AudioListAdapter$MyHolder$$ViewBinder<T extends com.cynezo.app.need.adapter.AudioListAdapter.MyHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.llAll = null;
  }
}
