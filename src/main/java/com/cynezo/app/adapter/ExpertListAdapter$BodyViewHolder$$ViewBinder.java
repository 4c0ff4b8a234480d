/*
 * Connects the three BodyViewHolder fields to views found by id in the row view. bind looks up
 * each required view, casts it to the field's type and assigns it. The field name in each message
 * string is used to report a missing view or a wrong type. unbind sets all three fields back to
 * null.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExpertListAdapter$BodyViewHolder$$ViewBinder<T extends ExpertListAdapter.BodyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_expert_body_icon, "field 'ivExpertIcon'");
    target.ivExpertIcon = (ImageView) finder.castView(view, R.id.iv_expert_body_icon, "field 'ivExpertIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_expert_body_name, "field 'tvExpertName'");
    target.tvExpertName = (TextView) finder.castView(view, R.id.tv_expert_body_name, "field 'tvExpertName'");
    view = (View) finder.findRequiredView(source, R.id.tv_expert_body_company, "field 'tvExpertCompany'");
    target.tvExpertCompany = (TextView) finder.castView(view, R.id.tv_expert_body_company, "field 'tvExpertCompany'");
  }

  @Override public void unbind(T target) {
    target.ivExpertIcon = null;
    target.tvExpertName = null;
    target.tvExpertCompany = null;
  }
}
