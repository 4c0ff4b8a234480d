/*
 * Binds the content holder of ServiceMainHeaderAdapter: bind finds service_content_rv in the
 * source and stores it, cast to RecyclerView, in mListview, and unbind sets mListview back to
 * null.
 */
package com.cynezo.app.newservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceMainHeaderAdapter$ViewHolderContent$$ViewBinder<T extends ServiceMainHeaderAdapter.ViewHolderContent> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_content_rv, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.service_content_rv, "field 'mListview'");
  }

  @Override
  public void unbind(T target) {
    target.mListview = null;
  }
}
