/*
 * Connects the TitleViewHolder icon and title fields to views found by id in the row. Each view is
 * required and is cast to the field's type, with the quoted field name used in the failure
 * message. unbind clears both fields to null.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExpertListAdapter$TitleViewHolder$$ViewBinder<T extends ExpertListAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_expert_title, "field 'ivExpertTitle'");
    target.ivExpertTitle = (ImageView) finder.castView(view, R.id.iv_expert_title, "field 'ivExpertTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_expert_title, "field 'tvExpertTitle'");
    target.tvExpertTitle = (TextView) finder.castView(view, R.id.tv_expert_title, "field 'tvExpertTitle'");
  }

  @Override public void unbind(T target) {
    target.ivExpertTitle = null;
    target.tvExpertTitle = null;
  }
}
