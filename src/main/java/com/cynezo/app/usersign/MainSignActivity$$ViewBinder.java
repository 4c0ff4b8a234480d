/*
 * Binds the sign-in screen's views into the activity's fields and clears them again on unbind.
 * bind looks up each required view by id through the Finder and casts it into the matching field
 * on the target. Four of those views get a click listener: the toolbar scan icon, the scan icon,
 * the back button and the share icon. Each listener forwards to the target's single onViewClicked
 * handler. unbind nulls the same twelve fields, so bind must run before any of them is read.
 */
package com.cynezo.app.usersign;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MainSignActivity$$ViewBinder<T extends com.cynezo.app.usersign.MainSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted third argument only names the binding for
    // the error that a required lookup raises when the id is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tool_title, "field 'toolTitle'");
    target.toolTitle = finder.castView(view, R.id.tool_title, "field 'toolTitle'");
    view = finder.findRequiredView(source, R.id.iv_scan_tool, "field 'ivScanTool' and method 'onViewClicked'");
    target.ivScanTool = finder.castView(view, R.id.iv_scan_tool, "field 'ivScanTool'");
    // The listener passes the clicked view itself, so onViewClicked can branch on its id. The
    // debouncing base class drops taps that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_draw, "field 'rlDraw'");
    target.rlDraw = finder.castView(view, R.id.rl_draw, "field 'rlDraw'");
    view = finder.findRequiredView(source, R.id.list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.dragView, "field 'dragView'");
    target.dragView = finder.castView(view, R.id.dragView, "field 'dragView'");
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.sliding_layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = finder.castView(view, R.id.iv_scan, "field 'ivScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.rl_tool, "field 'rlTool'");
    target.rlTool = finder.castView(view, R.id.rl_tool, "field 'rlTool'");
    view = finder.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onViewClicked'");
    target.toolBack = finder.castView(view, R.id.tool_back, "field 'toolBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.state_sign_tv, "field 'stateSignTv'");
    target.stateSignTv = finder.castView(view, R.id.state_sign_tv, "field 'stateSignTv'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.toolTitle = null;
    target.ivScanTool = null;
    target.rlDraw = null;
    target.recyclerView = null;
    target.dragView = null;
    target.mLayout = null;
    target.ivScan = null;
    target.swipeLayout = null;
    target.rlTool = null;
    target.toolBack = null;
    target.stateSignTv = null;
    target.ivShare = null;
  }
}
