/*
 * Binds the comment row's title and nested list views from its inflated layout into the holder
 * fields by resource id, and clears both fields again on unbind.
 */
package com.cynezo.app.newui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExhibitionDetailAdapter$ViewHolderComment$$ViewBinder<T extends ExhibitionDetailAdapter.ViewHolderComment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted field text when the id is absent, so the
    // comment row layout must carry both ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.recyclerview = null;
  }
}
