/*
 * Binds SelectExpertDiscussActivity's loading and data containers, its title bar, the domain
 * RecyclerView and the confirm Button, then nulls them again on unbind. findRequiredView throws
 * when an id is absent from the layout, and castView fails when the found view is not of the
 * field's type.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.TitleView;

public class SelectExpertDiscussActivity$$ViewBinder<T extends SelectExpertDiscussActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name appears only in the message of an error thrown for a missing or mistyped
   * view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    target.llRvDataArea = (LinearLayout) finder.castView(view, R.id.ll_rv_data_area, "field 'llRvDataArea'");
    view = finder.findRequiredView(source, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
    target.llRvLoadingArea = (LinearLayout) finder.castView(view, R.id.ll_rv_loading_area, "field 'llRvLoadingArea'");
    view = finder.findRequiredView(source, R.id.title_bar_select_expert_domain, "field 'titleBar'");
    target.titleBar = (TitleView) finder.castView(view, R.id.title_bar_select_expert_domain, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rl_select_expert_domain, "field 'rlSelectExpertDomain'");
    target.rlSelectExpertDomain = (RecyclerView) finder.castView(view, R.id.rl_select_expert_domain, "field 'rlSelectExpertDomain'");
    view = finder.findRequiredView(source, R.id.btn_select_expert_domain, "field 'btnSelectExpertDomain'");
    target.btnSelectExpertDomain = (Button) finder.castView(view, R.id.btn_select_expert_domain, "field 'btnSelectExpertDomain'");
  }

  /**
   * Clears every field set in bind so the activity stops referencing its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llRvDataArea = null;
    target.llRvLoadingArea = null;
    target.titleBar = null;
    target.rlSelectExpertDomain = null;
    target.btnSelectExpertDomain = null;
  }
}
