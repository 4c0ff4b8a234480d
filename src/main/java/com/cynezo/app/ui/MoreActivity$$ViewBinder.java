/*
 * ButterKnife view binder for MoreActivity. bind finds each required view in source, casts it and
 * assigns it to the matching field on the target. It also routes clicks on the confirm button to
 * target.onClick. unbind sets the same five fields back to null.
 */
package com.cynezo.app.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MoreActivity$$ViewBinder<T extends com.cynezo.app.ui.MoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, so a layout change must keep all five
    // ids.
    view = finder.findRequiredView(source, R.id.flowlayout_show, "field 'mFlowLayout_show'");
    target.mFlowLayout_show = finder.castView(view, R.id.flowlayout_show, "field 'mFlowLayout_show'");
    view = finder.findRequiredView(source, R.id.flowlayout_oper, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flowlayout_oper, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.btn_comfirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_comfirm, "field 'mBtnConfirm'");
    // The debouncing listener drops repeated taps in quick succession, so one burst of taps saves
    // and finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_header_back, "field 'll_header_back'");
    target.ll_header_back = finder.castView(view, R.id.ll_header_back, "field 'll_header_back'");
    view = finder.findRequiredView(source, R.id.ib_header_back, "field 'ib_header_back'");
    target.ib_header_back = finder.castView(view, R.id.ib_header_back, "field 'ib_header_back'");
  }

  /**
   * Clearing the references lets the views be released; the click listener stays on the button
   * view itself.
   */
  @Override public void unbind(T target) {
    target.mFlowLayout_show = null;
    target.mFlowLayout = null;
    target.mBtnConfirm = null;
    target.ll_header_back = null;
    target.ib_header_back = null;
  }
}
