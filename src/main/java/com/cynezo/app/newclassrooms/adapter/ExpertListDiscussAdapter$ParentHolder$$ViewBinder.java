/*
 * Wires ParentHolder's title image and title text fields to views by id using required lookups, so
 * a missing id fails the bind; unbind sets both fields back to null.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExpertListDiscussAdapter$ParentHolder$$ViewBinder<T extends ExpertListDiscussAdapter.ParentHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_expert_title, "field 'ivExpertTitle'");
    target.ivExpertTitle = finder.castView(view, R.id.iv_expert_title, "field 'ivExpertTitle'");

    view = (View) finder.findRequiredView(source, R.id.tv_expert_title, "field 'tvExpertTitle'");
    target.tvExpertTitle = finder.castView(view, R.id.tv_expert_title, "field 'tvExpertTitle'");
  }

  @Override
  public void unbind(T target) {
    target.ivExpertTitle = null;
    target.tvExpertTitle = null;
  }
}
