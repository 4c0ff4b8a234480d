/*
 * Connects SignHeadAdapter.ViewHolder's title text and row layout fields to the views with ids
 * tv_title and ll_item, and unbind sets both back to null; a missing id makes findRequiredView
 * fail naming the field.
 */
package com.cynezo.app.usersign.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SignHeadAdapter$ViewHolder$$ViewBinder<T extends SignHeadAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llItem = null;
  }
}
