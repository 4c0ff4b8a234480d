/*
 * Binds the six views of an AudioPlayerAdapter row into MyHolder fields when its constructor calls
 * ButterKnife.bind, and unbind clears them.
 */
package com.cynezo.app.need.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AudioPlayerAdapter$MyHolder$$ViewBinder<T extends com.cynezo.app.need.adapter.AudioPlayerAdapter.MyHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    // ll and rv hold the nested topic list, which setData shows only on the last row.
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    // f5f5f5 is declared as a plain View in MyHolder, so the found view is stored without
    // castView. It must still exist, since findRequiredView fails on a missing id.
    view = finder.findRequiredView(source, R.id.f5f5f5, "field 'f5f5f5'");
    target.f5f5f5 = view;
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.llAll = null;
    target.ll = null;
    target.rv = null;
    target.f5f5f5 = null;
  }
}
