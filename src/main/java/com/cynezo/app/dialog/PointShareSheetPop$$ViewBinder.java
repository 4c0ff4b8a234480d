/*
 * Binds the share sheet's seven views to their fields on a PointShareSheetPop and routes every
 * click from them to its single onViewClicked handler. The bind pass looks up each id in the given
 * source, stores the cast view on the target and attaches a debouncing listener. Unbind later
 * clears those same fields.
 */
package com.cynezo.app.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class PointShareSheetPop$$ViewBinder<T extends PointShareSheetPop> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if its id is missing from the layout, and the quoted text
   * names the field and method for that error, so a layout without any one of these seven ids
   * fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    // A debouncing listener ignores extra clicks that arrive just after one has been handled, so a
    // quick double tap does not launch two shares or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onViewClicked'");
    target.llSchool = finder.castView(view, R.id.ll_school, "field 'llSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ex, "field 'llEx' and method 'onViewClicked'");
    target.llEx = finder.castView(view, R.id.ll_ex, "field 'llEx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wxfriend, "field 'llWxfriend' and method 'onViewClicked'");
    target.llWxfriend = finder.castView(view, R.id.ll_wxfriend, "field 'llWxfriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xinlang, "field 'llXinlang' and method 'onViewClicked'");
    target.llXinlang = finder.castView(view, R.id.ll_xinlang, "field 'llXinlang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field keeps its underscore name because the binder writes to target.ll_appinner
    // directly; renaming it in PointShareSheetPop means changing it here too.
    view = finder.findRequiredView(source, R.id.ll_appinner, "field 'll_appinner' and method 'onViewClicked'");
    target.ll_appinner = finder.castView(view, R.id.ll_appinner, "field 'll_appinner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners set during bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.llService = null;
    target.llSchool = null;
    target.llEx = null;
    target.llWxfriend = null;
    target.llXinlang = null;
    target.ll_appinner = null;
    target.btnCancel = null;
  }
}
