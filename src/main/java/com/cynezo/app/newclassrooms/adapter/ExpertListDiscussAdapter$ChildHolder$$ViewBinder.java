/*
 * Wires ChildHolder's four view fields to views in the row by id, and routes taps on the row area
 * to onExpertClick. Each lookup uses findRequiredView, so a missing id fails the bind rather than
 * leaving a field null. Taps go through DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind clears the four fields.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ExpertListDiscussAdapter$ChildHolder$$ViewBinder<T extends ExpertListDiscussAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_expert_body_icon, "field 'ivExpertBodyIcon'");
    target.ivExpertBodyIcon = finder.castView(view, R.id.iv_expert_body_icon, "field 'ivExpertBodyIcon'");

    view = (View) finder.findRequiredView(source, R.id.tv_expert_body_name, "field 'tvExpertBodyName'");
    target.tvExpertBodyName = finder.castView(view, R.id.tv_expert_body_name, "field 'tvExpertBodyName'");

    view = (View) finder.findRequiredView(source, R.id.tv_expert_body_company, "field 'tvExpertBodyCompany'");
    target.tvExpertBodyCompany = finder.castView(view, R.id.tv_expert_body_company, "field 'tvExpertBodyCompany'");

    view = (View) finder.findRequiredView(source, R.id.bt_expert_body_invite, "field 'bt_expert_body_invite'");
    target.bt_expert_body_invite = finder.castView(view, R.id.bt_expert_body_invite, "field 'bt_expert_body_invite'");

    // This lookup serves only to attach the click listener, so no field is assigned from it.
    view = (View) finder.findRequiredView(source, R.id.ll_expert_body_area, "method 'onExpertClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onExpertClick(view);
      }
    });
  }

  /**
   * Only the view fields are cleared. The click listener set in bind stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.ivExpertBodyIcon = null;
    target.tvExpertBodyName = null;
    target.tvExpertBodyCompany = null;
    target.bt_expert_body_invite = null;
  }
}
