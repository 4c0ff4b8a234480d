/*
 * Binds the eight share-sheet views of a ShareSheetPop to its fields and routes every one of their
 * clicks to the single onViewClicked handler, which tells them apart by view id. bind must run
 * after the layout is set, because each lookup is a required one. unbind later clears the same
 * eight fields.
 */
package com.cynezo.app.newservice.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ShareSheetPop$$ViewBinder<T extends ShareSheetPop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks the id up in source and fails with the quoted description if the
    // layout has no such view, so a renamed id in share_commen_popup shows up here at bind time
    // rather than later as a null field.
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type, LinearLayout here, and names
    // the field if the types disagree.
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    // The debouncing listener collapses rapid repeated taps, so onViewClicked is not entered twice
    // for one gesture; that matters because the handler starts activities and finishes the sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_school, "field 'llSchool' and method 'onViewClicked'");
    target.llSchool = finder.castView(view, R.id.ll_school, "field 'llSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ex, "field 'llEx' and method 'onViewClicked'");
    target.llEx = finder.castView(view, R.id.ll_ex, "field 'llEx'");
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
    view = finder.findRequiredView(source, R.id.ll_appinner, "field 'll_appinner' and method 'onViewClicked'");
    target.ll_appinner = finder.castView(view, R.id.ll_appinner, "field 'll_appinner'");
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
    view = finder.findRequiredView(source, R.id.ll_org, "field 'll_org' and method 'onViewClicked'");
    target.ll_org = finder.castView(view, R.id.ll_org, "field 'll_org'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.llService = null;
    target.llSchool = null;
    target.llEx = null;
    target.llWxfriend = null;
    target.llXinlang = null;
    target.ll_appinner = null;
    target.btnCancel = null;
    target.ll_org = null;
  }
}
