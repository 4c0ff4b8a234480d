/*
 * Binds LiveFragment's two view fields for ButterKnife: bind finds recycel_lv and swipe_lv in
 * source, casts them and stores them on the target, and findRequiredView fails when either view is
 * missing; unbind sets both fields back to null.
 */
package com.cynezo.app.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recycelLv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycel_lv, "field 'recycelLv'"), R.id.recycel_lv, "field 'recycelLv'");
    target.myRefresh = (RecyclerRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_lv, "field 'myRefresh'"), R.id.swipe_lv, "field 'myRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recycelLv = null;
    target.myRefresh = null;
  }
}
