/*
 * Connects EvaluateDetailActivity's view fields to the views in its layout and sends clicks on the
 * back button and the logo to onViewClicked. bind looks up each required id in source, casts the
 * view to the field's type and stores it on the target, and unbind later clears those same fields.
 * bind has to run once the layout is in place, because any id it cannot find stops it with an
 * exception.
 */
package com.cynezo.app.invest.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * T is bounded to EvaluateDetailActivity, and the binder sits in the same package, so it can write
 * the activity's package-private fields directly.
 */
public class EvaluateDetailActivity$$ViewBinder<T extends EvaluateDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that needs both a field and a listener, so the listener goes on
    // the same instance that was stored in the field.
    View view;
    // findRequiredView throws with the quoted description if the id is absent from source, and
    // castView throws in the same way if the view has the wrong type, so a layout change to any of
    // these ids fails here rather than on first use.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished,
    // so a quick double tap on back reaches onViewClicked once; target is final so this listener
    // can capture it.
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
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the text views only get fields and none receives a listener.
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
   * Nulls every field that bind set, in the same order, but leaves the click listeners on the
   * views; the activity must not touch these fields after this call.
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
