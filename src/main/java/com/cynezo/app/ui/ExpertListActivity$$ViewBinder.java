/*
 * Binds the four views that ExpertListActivity uses to its fields. bind looks each one up by id in
 * source and casts it to the field's type, and findRequiredView fails with the field name in its
 * message if a view is missing. unbind nulls every field so the activity no longer refers to those
 * views.
 */
package com.cynezo.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.TitleView;

public class ExpertListActivity$$ViewBinder<T extends ExpertListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with the cast for the same id, so a view of the wrong type fails on
    // the field it was meant for.
    view = finder.findRequiredView(source, R.id.title_bar_select_expert_domain_list, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar_select_expert_domain_list, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rl_select_expert_domain_list, "field 'rlSelectExpert'");
    target.rlSelectExpert = finder.castView(view, R.id.rl_select_expert_domain_list, "field 'rlSelectExpert'");
    view = finder.findRequiredView(source, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    target.llRvDataArea = finder.castView(view, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    view = finder.findRequiredView(source, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
    target.llRvLoadingArea = finder.castView(view, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order they were bound.
    target.titleBar = null;
    target.rlSelectExpert = null;
    target.llRvDataArea = null;
    target.llRvLoadingArea = null;
  }
}
