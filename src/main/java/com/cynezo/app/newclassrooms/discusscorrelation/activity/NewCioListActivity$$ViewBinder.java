/*
 * Copies four views from the layout into NewCioListActivity's fields on bind and clears them on
 * unbind: the title bar, the expert RecyclerView, and the data and loading areas that the activity
 * swaps.
 */
package com.cynezo.app.newclassrooms.discusscorrelation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.widget.TitleView;

public class NewCioListActivity$$ViewBinder<T extends NewCioListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id as a required view and then cast to the field's type. The quoted
   * field name is what ButterKnife reports when the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  /**
   * Sets the same four fields back to null, in the order bind filled them.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.rlSelectExpert = null;
    target.llRvDataArea = null;
    target.llRvLoadingArea = null;
  }
}
