/*
 * Finds the RecyclerView with id service_content_rv inside a DoubleRvAdapter row, casts it and
 * stores it in the holder's mListview field; unbind clears that field again.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class DoubleRvAdapter$ViewHolderTop$$ViewBinder<T extends DoubleRvAdapter.ViewHolderTop> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.service_content_rv, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.service_content_rv, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.mListview = null;
  }
}
