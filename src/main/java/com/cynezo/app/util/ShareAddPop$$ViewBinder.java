/*
 * Connects a ShareAddPop to its layout. bind looks up four required child views by id, stores each
 * in the matching target field, and gives each one a click listener that forwards to the same
 * target.onViewClicked. unbind clears those fields again. This class assigns the target fields
 * directly from the same package, so they must stay non-private.
 */
package com.cynezo.app.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ShareAddPop$$ViewBinder<T extends ShareAddPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain all four
    // ids. The quoted description only feeds that error message.
    view = finder.findRequiredView(source, R.id.ll_ex, "field 'llEx' and method 'onViewClicked'");
    target.llEx = finder.castView(view, R.id.ll_ex, "field 'llEx'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wxfriend, "field 'llWxfriend' and method 'onViewClicked'");
    target.llWxfriend = finder.castView(view, R.id.ll_wxfriend, "field 'llWxfriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xinlang, "field 'llXinlang' and method 'onViewClicked'");
    target.llXinlang = finder.castView(view, R.id.ll_xinlang, "field 'llXinlang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.llEx = null;
    target.llWxfriend = null;
    target.llXinlang = null;
    target.btnCancel = null;
  }
}
