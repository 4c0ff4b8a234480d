/*
 * Attaches the title text, the expand text and the rl_expand container of
 * NewServiceListHeaderAdapter.ViewHolderHeader to their views by id, and nulls the three fields on
 * unbind.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewServiceListHeaderAdapter$ViewHolderHeader$$ViewBinder<T extends NewServiceListHeaderAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of the three ids is missing from the header layout, findRequiredView fails the bind, so
   * setHeaderIshow can rely on rlExpand being set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_service_title, "field 'mainServiceTitle'");
    target.mainServiceTitle = finder.castView(view, R.id.main_service_title, "field 'mainServiceTitle'");
    view = finder.findRequiredView(source, R.id.main_service_expand, "field 'mainServiceExpand'");
    target.mainServiceExpand = finder.castView(view, R.id.main_service_expand, "field 'mainServiceExpand'");
    view = finder.findRequiredView(source, R.id.rl_expand, "field 'rlExpand'");
    target.rlExpand = finder.castView(view, R.id.rl_expand, "field 'rlExpand'");
  }

  /**
   * Clears the three view references; the header needs binding again before use.
   */
  @Override public void unbind(T target) {
    target.mainServiceTitle = null;
    target.mainServiceExpand = null;
    target.rlExpand = null;
  }
}
