/*
 * Binds the five share-sheet views of a BaiTuanWebShareSheetPop to its fields and sends each one's
 * clicks to onViewClicked. Every view is required, so bind stops with an error naming the field if
 * the layout lacks one. unbind only clears the fields.
 */
package com.cynezo.app.newservice.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class BaiTuanWebShareSheetPop$$ViewBinder<T extends com.cynezo.app.newservice.ui.BaiTuanWebShareSheetPop> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_ex, "field 'llEx' and method 'onViewClicked'");
    target.llEx = (LinearLayout) finder.castView(view, R.id.ll_ex, "field 'llEx'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap on a share row starts one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_wxfriend, "field 'llWxfriend' and method 'onViewClicked'");
    target.llWxfriend = (LinearLayout) finder.castView(view, R.id.ll_wxfriend, "field 'llWxfriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_xinlang, "field 'llXinlang' and method 'onViewClicked'");
    target.llXinlang = (LinearLayout) finder.castView(view, R.id.ll_xinlang, "field 'llXinlang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh row is wired like the share rows; only onViewClicked tells them apart, by view
    // id.
    view = (View) finder.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = (LinearLayout) finder.castView(view, R.id.ll_refresh, "field 'llRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel view is cast to Button, while the four rows above are LinearLayouts.
    view = (View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same five fields that bind filled; the listeners stay on the views.
    target.llEx = null;
    target.llWxfriend = null;
    target.llXinlang = null;
    target.llRefresh = null;
    target.btnCancel = null;
  }
}
