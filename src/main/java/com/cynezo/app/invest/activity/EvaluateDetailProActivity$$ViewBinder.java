/*
 * Links EvaluateDetailProActivity's view fields to its layout and sends clicks on the back button
 * and the logo to onViewClicked. It binds the same ids and field names as the
 * EvaluateDetailActivity binder, and only the target type differs. bind fills the fields and
 * unbind empties them, so the activity may use them only between those two calls.
 */
package com.cynezo.app.invest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * Bounding T to EvaluateDetailProActivity lets this same-package binder assign the activity's
 * package-private fields.
 */
public class EvaluateDetailProActivity$$ViewBinder<T extends EvaluateDetailProActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a view that gets both a field and a listener, so both are set on one instance.
    View view;
    // A missing id makes findRequiredView throw with this description, and a view of the wrong
    // type makes castView throw, so renaming or retyping any bound view in the layout fails at
    // bind time.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener drops a click that comes in while an earlier one is still being
    // handled; target must be final for the anonymous class to capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.baseTitleRight = finder.castView(finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight'"), R.id.base_title_right, "field 'baseTitleRight'");
    target.ivRight = finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    // The logo is the second clickable view, and in this activity its click opens the evaluator's
    // page, so this listener is what makes the avatar tappable.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound as fields only, with no listeners.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    target.tvPoint = finder.castView(finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'"), R.id.tv_point, "field 'tvPoint'");
    target.tvTitle1 = finder.castView(finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1'"), R.id.tv_title_1, "field 'tvTitle1'");
    target.tvDesc1 = finder.castView(finder.findRequiredView(source, R.id.tv_desc_1, "field 'tvDesc1'"), R.id.tv_desc_1, "field 'tvDesc1'");
    target.tvTitle2 = finder.castView(finder.findRequiredView(source, R.id.tv_title_2, "field 'tvTitle2'"), R.id.tv_title_2, "field 'tvTitle2'");
    target.tvDesc2 = finder.castView(finder.findRequiredView(source, R.id.tv_desc_2, "field 'tvDesc2'"), R.id.tv_desc_2, "field 'tvDesc2'");
    target.tvTitle3 = finder.castView(finder.findRequiredView(source, R.id.tv_title_3, "field 'tvTitle3'"), R.id.tv_title_3, "field 'tvTitle3'");
    target.tvDesc3 = finder.castView(finder.findRequiredView(source, R.id.tv_desc_3, "field 'tvDesc3'"), R.id.tv_desc_3, "field 'tvDesc3'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Clears each field set in bind; the listeners stay on the views and keep their reference to
   * target.
   */
  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseTitleRight = null;
    target.ivRight = null;
    target.baseRlTitle = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvType = null;
    target.tvPoint = null;
    target.tvTitle1 = null;
    target.tvDesc1 = null;
    target.tvTitle2 = null;
    target.tvDesc2 = null;
    target.tvTitle3 = null;
    target.tvDesc3 = null;
    target.tvTime = null;
  }
}
