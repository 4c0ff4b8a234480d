/*
 * Binds each view field of UserHistoryActivity to its resource id in the given source, and
 * attaches click handling for the back button, the title-right button, the select view and the
 * delete view. All four clickable views forward to the same target.onViewClicked, which tells them
 * apart by view id. unbind nulls the same ten fields, so after it the activity must not touch
 * those views.
 */
package com.cynezo.app.newui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UserHistoryActivity$$ViewBinder<T extends UserHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every binding here assumes the layout holds that id.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // Debouncing listeners drop a click that follows too soon after another, so a double tap on
    // back or delete runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one expression because the local view
    // variable is only needed for attaching a listener.
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight' and method 'onViewClicked'");
    target.baseTitleRight = finder.castView(view, R.id.base_title_right, "field 'baseTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.mRvDisplay = finder.castView(finder.findRequiredView(source, R.id.rv_history, "field 'mRvDisplay'"), R.id.rv_history, "field 'mRvDisplay'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEdit = finder.castView(finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'"), R.id.ll_edit, "field 'llEdit'");
    target.lineNull = finder.castView(finder.findRequiredView(source, R.id.line_null, "field 'lineNull'"), R.id.line_null, "field 'lineNull'");
  }

  /**
   * Clears every bound field so the activity holds no view references after unbinding; listeners
   * set in bind are left on the views.
   */
  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseTitleRight = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.mRvDisplay = null;
    target.tvSelect = null;
    target.tvDelete = null;
    target.llEdit = null;
    target.lineNull = null;
  }
}
