/*
 * Connects ServiceStickFragment's view fields to the views in its inflated layout and wires up
 * click handling. bind finds each required view by id, casts it to the field's declared type and
 * stores it on the target. Four of those views (back button, title bar, expand text and the header
 * container) also get a debouncing click listener that forwards the clicked view to
 * target.onViewClicked, which switches on the view id. unbind clears every field set in bind, so
 * the fragment no longer holds those views.
 */
package com.cynezo.app.newservice.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ServiceStickFragment$$ViewBinder<T extends ServiceStickFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted text names the field
   * in that error. So every id looked up here must exist in the fragment's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
    // handled, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle' and method 'onViewClicked'");
    target.baseRlTitle = finder.castView(view, R.id.base_rl_title, "field 'baseRlTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainServiceTitle = finder.castView(finder.findRequiredView(source, R.id.main_service_title, "field 'mainServiceTitle'"), R.id.main_service_title, "field 'mainServiceTitle'");
    view = finder.findRequiredView(source, R.id.main_service_expand, "field 'mainServiceExpand' and method 'onViewClicked'");
    target.mainServiceExpand = finder.castView(view, R.id.main_service_expand, "field 'mainServiceExpand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rl_expand container is stored in tvStickyHeaderView. The fragment hides, shows and
    // translates it as the sticky section header.
    view = finder.findRequiredView(source, R.id.rl_expand, "field 'tvStickyHeaderView' and method 'onViewClicked'");
    target.tvStickyHeaderView = finder.castView(view, R.id.rl_expand, "field 'tvStickyHeaderView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvService = finder.castView(finder.findRequiredView(source, R.id.rv_service, "field 'rvService'"), R.id.rv_service, "field 'rvService'");
    target.main_service_arrow = finder.castView(finder.findRequiredView(source, R.id.main_service_arrow, "field 'main_service_arrow'"), R.id.main_service_arrow, "field 'main_service_arrow'");
    // back_shadow is kept as a plain View, so no cast is needed.
    target.back_shadow = finder.findRequiredView(source, R.id.back_shadow, "field 'back_shadow'");
  }

  /**
   * Clears each field that bind set, so no stale view references outlive the layout.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.mainServiceTitle = null;
    target.mainServiceExpand = null;
    target.tvStickyHeaderView = null;
    target.rvService = null;
    target.main_service_arrow = null;
    target.back_shadow = null;
  }
}
