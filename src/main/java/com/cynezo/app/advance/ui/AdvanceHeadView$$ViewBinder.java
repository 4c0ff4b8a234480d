/*
 * Connects AdvanceHeadView's fields to views found by id in the source and sends clicks on the
 * back and avatar images to the target's onClick. Both click listeners debounce taps, and unbind
 * nulls every field again.
 */
package com.cynezo.app.advance.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class AdvanceHeadView$$ViewBinder<T extends AdvanceHeadView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_advance_back, "field 'ivAdvanceBack' and method 'onClick'");
    target.ivAdvanceBack = finder.castView(view, R.id.iv_advance_back, "field 'ivAdvanceBack'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread after the previous click, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The head-top container, name, time, list and background views are bound without listeners,
    // and each lookup throws if its id is missing from the inflated layout.
    view = finder.findRequiredView(source, R.id.btn_advcance_head_top, "field 'btnAdvcanceHeadTop'");
    target.btnAdvcanceHeadTop = finder.castView(view, R.id.btn_advcance_head_top, "field 'btnAdvcanceHeadTop'");
    view = finder.findRequiredView(source, R.id.iv_advance_ava, "field 'ivAdvanceAva' and method 'onClick'");
    target.ivAdvanceAva = finder.castView(view, R.id.iv_advance_ava, "field 'ivAdvanceAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_advance_name, "field 'tvAdvanceName'");
    target.tvAdvanceName = finder.castView(view, R.id.tv_advance_name, "field 'tvAdvanceName'");
    view = finder.findRequiredView(source, R.id.tv_advance_time, "field 'tvAdvanceTime'");
    target.tvAdvanceTime = finder.castView(view, R.id.tv_advance_time, "field 'tvAdvanceTime'");
    view = finder.findRequiredView(source, R.id.lv_class_room_head_top, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.lv_class_room_head_top, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_advance_bg, "field 'iv_advance_bg'");
    target.iv_advance_bg = finder.castView(view, R.id.iv_advance_bg, "field 'iv_advance_bg'");
  }

  /**
   * Clears all seven bound fields, so the target keeps no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.ivAdvanceBack = null;
    target.btnAdvcanceHeadTop = null;
    target.ivAdvanceAva = null;
    target.tvAdvanceName = null;
    target.tvAdvanceTime = null;
    target.mRecyclerView = null;
    target.iv_advance_bg = null;
  }
}
