/*
 * Connects a NoServiceActivity to its layout. bind looks up seven views by resource id and stores
 * each in the matching field of the target. Five of those views also get a click listener that
 * forwards to target.onViewClicked. unbind must follow bind and sets the same seven fields back to
 * null, so the activity stops holding its views. The field names in the description strings appear
 * only in ButterKnife's error message when a required view is absent.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NoServiceActivity$$ViewBinder<T extends NoServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the id is not in the bound view tree,
    // so each of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.service_com_back, "field 'serviceComBack' and method 'onViewClicked'");
    target.serviceComBack = finder.castView(view, R.id.service_com_back, "field 'serviceComBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap cannot
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ava, "field 'ivAva' and method 'onViewClicked'");
    target.ivAva = finder.castView(view, R.id.iv_ava, "field 'ivAva'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvName and rlAll are stored for the activity to use, but they get no click listener.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onViewClicked'");
    target.ivConfirm = finder.castView(view, R.id.iv_confirm, "field 'ivConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.serviceComBack = null;
    target.ivAva = null;
    target.tvName = null;
    target.tvShare = null;
    target.ivConfirm = null;
    target.tvApply = null;
    target.rlAll = null;
  }
}
