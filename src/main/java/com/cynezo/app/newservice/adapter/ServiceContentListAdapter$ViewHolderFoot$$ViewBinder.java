/*
 * Binds the footer holder of ServiceContentListAdapter: bind finds tv_title in the source and
 * stores it, cast, in tvTitle, and unbind sets tvTitle back to null.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceContentListAdapter$ViewHolderFoot$$ViewBinder<T extends ServiceContentListAdapter.ViewHolderFoot> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
