/*
 * Connects SignSetAdapter.ViewHolder's title, SwitchButton and row container fields to tv_title,
 * sign_switch and rl_all, and clears them in unbind.
 */
package com.cynezo.app.usersign.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SignSetAdapter$ViewHolder$$ViewBinder<T extends SignSetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // sign_switch must be a SwitchButton in the layout, because castView fails when the found
    // view's type differs from the field; a missing id fails in findRequiredView.
    view = finder.findRequiredView(source, R.id.sign_switch, "field 'signSwitch'");
    target.signSwitch = finder.castView(view, R.id.sign_switch, "field 'signSwitch'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.signSwitch = null;
    target.rlAll = null;
  }
}
