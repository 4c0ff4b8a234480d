/*
 * Connects the header holder's single title field to the view with id tv_title, failing on bind if
 * that view is absent, and nulls the field again on unbind.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewApplylistAdapter$ViewHolderHeader$$ViewBinder<T extends NewApplylistAdapter.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
