/*
 * Binds the four tappable rows and the cancel button of the share sheet layout to
 * ChoujiangWebShareSheetPop's fields, and sends every click on them to its onViewClicked. Each
 * lookup is required, so a layout missing any of these ids fails at bind time with the quoted
 * field name in the message.
 */
package com.cynezo.app.choujiang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The generic bound lets the same binder serve subclasses of the sheet.
 */
public class ChoujiangWebShareSheetPop$$ViewBinder<T extends ChoujiangWebShareSheetPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_ex, "field 'llEx' and method 'onViewClicked'");
    target.llEx = finder.castView(view, R.id.ll_ex, "field 'llEx'");
    // Each listener forwards to the one shared handler, which picks the action from the clicked
    // view's id; the debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wxfriend, "field 'llWxfriend' and method 'onViewClicked'");
    target.llWxfriend = finder.castView(view, R.id.ll_wxfriend, "field 'llWxfriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xinlang, "field 'llXinlang' and method 'onViewClicked'");
    target.llXinlang = finder.castView(view, R.id.ll_xinlang, "field 'llXinlang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = finder.castView(view, R.id.ll_refresh, "field 'llRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling these fields drops the activity's references to the views; the click listeners
    // remain set on the views themselves.
    target.llEx = null;
    target.llWxfriend = null;
    target.llXinlang = null;
    target.llRefresh = null;
    target.btnCancel = null;
  }
}
