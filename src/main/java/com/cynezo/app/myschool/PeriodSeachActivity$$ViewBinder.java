/*
 * Connects the annotated fields of PeriodSeachActivity to views in its layout, and later releases
 * them. bind finds each required view by id and casts it into its field. The back, clear and
 * search views each get a debouncing listener that calls the same onViewClicked. unbind nulls all
 * five fields, so they are not meant to be used afterwards.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class PeriodSeachActivity$$ViewBinder<T extends com.cynezo.app.myschool.PeriodSeachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_back, "field 'shopBack' and method 'onViewClicked'");
    target.shopBack = finder.castView(view, R.id.shop_back, "field 'shopBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field and the result list get no listener here; the activity attaches the key
    // listener and the text watcher in initView.
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    // All three clickable views forward to one onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.seach, "field 'seach' and method 'onViewClicked'");
    target.seach = finder.castView(view, R.id.seach, "field 'seach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, R.id.rv_search, "field 'rvSearch'");
  }

  @Override
  public void unbind(T target) {
    target.shopBack = null;
    target.editContent = null;
    target.ivClose = null;
    target.seach = null;
    target.rvSearch = null;
  }
}
