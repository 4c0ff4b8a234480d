/*
 * Connects ServiceEntryActivity's bound fields to views found in source, casting each to its field
 * type, and sends clicks on five of them to the activity's single onClick. The fields are usable
 * only between bind and unbind, since unbind sets all nine back to null.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ServiceEntryActivity$$ViewBinder<T extends ServiceEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each clickable id, so each listener goes on the same instance that was
    // stored in the field.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source;
    // castView reuses it if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.service_com_back, "field 'serviceComBack' and method 'onClick'");
    target.serviceComBack = finder.castView(view, R.id.service_com_back, "field 'serviceComBack'");
    // All five listeners forward to target.onClick, which tells them apart by view id; the
    // debouncing base class ignores a click that comes before the re-enable it posts has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.service_lv, "field 'mListView'"), R.id.service_lv, "field 'mListView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.service_rv, "field 'mRefreshLayout'"), R.id.service_rv, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva' and method 'onClick'");
    target.ivAva = finder.castView(view, R.id.iv_ava, "field 'ivAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_all = finder.castView(finder.findRequiredView(source, R.id.rl_all, "field 'rl_all'"), R.id.rl_all, "field 'rl_all'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onClick'");
    target.tv_apply = finder.castView(view, R.id.tv_apply, "field 'tv_apply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'iv_confirm' and method 'onClick'");
    target.iv_confirm = finder.castView(view, R.id.iv_confirm, "field 'iv_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.serviceComBack = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.ivAva = null;
    target.rl_all = null;
    target.tv_name = null;
    target.tv_apply = null;
    target.iv_confirm = null;
    target.tv_share = null;
  }
}
