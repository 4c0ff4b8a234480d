/*
 * Connects NetSearchActivity's fields to its layout. Each id is looked up in source, cast and
 * stored on target, and the back, search and clear views also get a click listener that forwards
 * to onViewClicked. unbind clears all six fields.
 */
package com.cynezo.app.newui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NetSearchActivity$$ViewBinder<T extends NetSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
    target.shopBack = finder.castView(view, R.id.shop_back, "field 'shopBack'");
    // The debouncing listener ignores a second tap that follows right after the first, so a quick
    // double tap runs a single search or a single finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = finder.castView(view, R.id.seach, "field 'seach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id recyclerView is stored in the field mListView, and line_null holds the
    // empty-results view.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.recyclerView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
    target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same six fields that bind sets.
    target.shopBack = null;
    target.editContent = null;
    target.seach = null;
    target.iv_close = null;
    target.mListView = null;
    target.line_null = null;
  }
}
