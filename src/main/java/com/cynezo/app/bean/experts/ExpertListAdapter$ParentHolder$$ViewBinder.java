/*
 * Connects an ExpertListAdapter.ParentHolder to its header view: bind finds the title image and
 * title text by id and stores them in the holder, and unbind sets both back to null.
 */
package com.cynezo.app.bean.experts;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExpertListAdapter$ParentHolder$$ViewBinder<T extends ExpertListAdapter.ParentHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If item_expert_title has no view with this id, findRequiredView fails and its message names
    // this field.
    view = finder.findRequiredView(source, R.id.iv_expert_title, "field 'ivExpertTitle'");
    target.ivExpertTitle = finder.castView(view, R.id.iv_expert_title, "field 'ivExpertTitle'");
    view = finder.findRequiredView(source, R.id.tv_expert_title, "field 'tvExpertTitle'");
    target.tvExpertTitle = finder.castView(view, R.id.tv_expert_title, "field 'tvExpertTitle'");
  }

  @Override public void unbind(T target) {
    target.ivExpertTitle = null;
    target.tvExpertTitle = null;
  }
}
