/*
 * Binds the plain ViewHolder object of ServiceMainHeaderAdapter: bind finds main_service_title,
 * main_service_expand and rl_expand in the source, casts each to its field's type and stores it,
 * and unbind sets the three fields back to null. The ids and fields match those bound for
 * ViewHolderHeader.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceMainHeaderAdapter$ViewHolder$$ViewBinder<T extends ServiceMainHeaderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_service_title, "field 'mainServiceTitle'");
    target.mainServiceTitle = finder.castView(view, R.id.main_service_title, "field 'mainServiceTitle'");
    view = finder.findRequiredView(source, R.id.main_service_expand, "field 'mainServiceExpand'");
    target.mainServiceExpand = finder.castView(view, R.id.main_service_expand, "field 'mainServiceExpand'");
    view = finder.findRequiredView(source, R.id.rl_expand, "field 'rlExpand'");
    target.rlExpand = finder.castView(view, R.id.rl_expand, "field 'rlExpand'");
  }

  @Override
  public void unbind(T target) {
    target.mainServiceTitle = null;
    target.mainServiceExpand = null;
    target.rlExpand = null;
  }
}
