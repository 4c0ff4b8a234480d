/*
 * Binds the nested service_content_rv RecyclerView to
 * ServiceConHeaderListAdapter.ViewHolderContent as mListview, failing with the field name if the
 * id is absent, and clears it on unbind.
 */
package com.cynezo.app.newservice.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceConHeaderListAdapter$ViewHolderContent$$ViewBinder<T extends ServiceConHeaderListAdapter.ViewHolderContent> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_content_rv, "field 'mListview'");
    target.mListview = (RecyclerView) finder.castView(view, R.id.service_content_rv, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
  }
}
