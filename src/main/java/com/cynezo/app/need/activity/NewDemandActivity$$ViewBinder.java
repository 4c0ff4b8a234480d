/*
 * Binds NewDemandActivity's XRecyclerView, left title text and right title icon to its fields.
 * Clicks on both title views go to onViewClicked(View), which tells them apart by id. unbind
 * clears the three fields.
 */
package com.cynezo.app.need.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewDemandActivity$$ViewBinder<T extends com.cynezo.app.need.activity.NewDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The recyclerView field comes from id recyclerview_x; findRequiredView fails with a message
    // naming the field if that id is missing.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerview_x, "field 'recyclerView'"), R.id.recyclerview_x, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title_v_left, "field 'tvTitleVLeft' and method 'onViewClicked'");
    target.tvTitleVLeft = finder.castView(view, R.id.tv_title_v_left, "field 'tvTitleVLeft'");
    // DebouncingOnClickListener ignores taps that follow too quickly after an accepted one; the
    // same applies to the right icon below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_v_right, "field 'ivTitleVRight' and method 'onViewClicked'");
    target.ivTitleVRight = finder.castView(view, R.id.iv_title_v_right, "field 'ivTitleVRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tvTitleVLeft = null;
    target.ivTitleVRight = null;
  }
}
