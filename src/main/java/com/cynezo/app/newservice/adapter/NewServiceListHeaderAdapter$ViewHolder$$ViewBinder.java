/*
 * Attaches the six view fields of NewServiceListHeaderAdapter.ViewHolder to the views with
 * matching ids in the content row layout, and nulls them again on unbind. Each id is looked up in
 * the source view and cast to the field's type.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewServiceListHeaderAdapter$ViewHolder$$ViewBinder<T extends NewServiceListHeaderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes binding fail when any of the six ids is missing, so the content layout
   * must hold all of them; the quoted text only labels the field in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.service_content_rv, "field 'serviceContentRv'");
    target.serviceContentRv = finder.castView(view, R.id.service_content_rv, "field 'serviceContentRv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
  }

  /**
   * Clears the content holder's view references; they stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ivLogo = null;
    target.tvName = null;
    target.llTitle = null;
    target.serviceContentRv = null;
    target.tvTitle = null;
    target.ll_root = null;
  }
}
