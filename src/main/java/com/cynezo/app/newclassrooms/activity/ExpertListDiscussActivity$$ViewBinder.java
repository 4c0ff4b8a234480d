/*
 * Butter Knife binder for ExpertListDiscussActivity. bind looks up the title bar, the expert
 * RecyclerView and the data and loading areas by id in the source and casts each one into the
 * matching activity field; a missing view fails with the field name in its message. unbind sets
 * the same four fields back to null, so the activity no longer holds those views.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ExpertListDiscussActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.ExpertListDiscussActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar_select_expert_domain_list, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar_select_expert_domain_list, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rl_select_expert_domain_list, "field 'rlSelectExpert'");
    target.rlSelectExpert = finder.castView(view, R.id.rl_select_expert_domain_list, "field 'rlSelectExpert'");
    view = finder.findRequiredView(source, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    target.llRvDataArea = finder.castView(view, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    view = finder.findRequiredView(source, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
    target.llRvLoadingArea = finder.castView(view, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.rlSelectExpert = null;
    target.llRvDataArea = null;
    target.llRvLoadingArea = null;
  }
}
