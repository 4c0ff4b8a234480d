/*
 * Connects SignItemAdapter.ViewHolder's four text fields and shadow container to the views
 * tv_time, tv_eat, tv_book, tv_msg and ll_shadown, and unbind releases all five.
 */
package com.cynezo.app.usersign.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SignItemAdapter$ViewHolder$$ViewBinder<T extends SignItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_eat, "field 'tvEat'");
    target.tvEat = finder.castView(view, R.id.tv_eat, "field 'tvEat'");
    view = finder.findRequiredView(source, R.id.tv_book, "field 'tvBook'");
    target.tvBook = finder.castView(view, R.id.tv_book, "field 'tvBook'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // ll_shadown is fetched like the rest, but the view must be a LinearLayout, since castView
    // fails when the found view does not match the field type. A missing id fails earlier in
    // findRequiredView, naming the field.
    view = finder.findRequiredView(source, R.id.ll_shadown, "field 'llShadown'");
    target.llShadown = finder.castView(view, R.id.ll_shadown, "field 'llShadown'");
  }

  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvEat = null;
    target.tvBook = null;
    target.tvMsg = null;
    target.llShadown = null;
  }
}
