/*
 * Connects an ExpertListAdapter.ChildHolder to its item view. bind finds the icon, name and
 * company views by id and assigns them to the holder's fields. It then puts a debounced click
 * listener on the body area that calls the holder's onExpertClick. unbind clears only the three
 * view fields.
 */
package com.cynezo.app.bean.experts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ExpertListAdapter$ChildHolder$$ViewBinder<T extends ExpertListAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting this field description, if the layout lacks the id.
    // item_expert_body must therefore keep every id bound here.
    view = finder.findRequiredView(source, R.id.iv_expert_body_icon, "field 'ivExpertBodyIcon'");
    target.ivExpertBodyIcon = finder.castView(view, R.id.iv_expert_body_icon, "field 'ivExpertBodyIcon'");
    view = finder.findRequiredView(source, R.id.tv_expert_body_name, "field 'tvExpertBodyName'");
    target.tvExpertBodyName = finder.castView(view, R.id.tv_expert_body_name, "field 'tvExpertBodyName'");
    view = finder.findRequiredView(source, R.id.tv_expert_body_company, "field 'tvExpertBodyCompany'");
    target.tvExpertBodyCompany = finder.castView(view, R.id.tv_expert_body_company, "field 'tvExpertBodyCompany'");
    view = finder.findRequiredView(source, R.id.ll_expert_body_area, "method 'onExpertClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // rapid double tap reaches onExpertClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onExpertClick(clicked);
        }
      });
  }

  /**
   * The click listener stays attached to the body area; only the view references are set to null.
   */
  @Override public void unbind(T target) {
    target.ivExpertBodyIcon = null;
    target.tvExpertBodyName = null;
    target.tvExpertBodyCompany = null;
  }
}
