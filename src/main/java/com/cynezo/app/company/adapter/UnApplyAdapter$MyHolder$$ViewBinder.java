/*
 * Connects UnApplyAdapter.MyHolder's five view fields to views found by id in a row, and clears
 * them on unbind.
 */
package com.cynezo.app.company.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class UnApplyAdapter$MyHolder$$ViewBinder<T extends UnApplyAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the row lacks an id, and castView converts the view to the field's
   * type. The quoted text names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.apply_tv_name, "field 'applyTvName'");
    target.applyTvName = finder.castView(view, R.id.apply_tv_name, "field 'applyTvName'");
    view = finder.findRequiredView(source, R.id.apply_tv_money, "field 'applyTvMoney'");
    target.applyTvMoney = finder.castView(view, R.id.apply_tv_money, "field 'applyTvMoney'");
    view = finder.findRequiredView(source, R.id.apply_tv_time, "field 'applyTvTime'");
    target.applyTvTime = finder.castView(view, R.id.apply_tv_time, "field 'applyTvTime'");
    view = finder.findRequiredView(source, R.id.apply_ll, "field 'applyLl'");
    target.applyLl = finder.castView(view, R.id.apply_ll, "field 'applyLl'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
  }

  /**
   * After this, the holder's view fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.applyTvName = null;
    target.applyTvMoney = null;
    target.applyTvTime = null;
    target.applyLl = null;
    target.cardView = null;
  }
}
