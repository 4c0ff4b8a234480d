/*
 * Binder for ExhibitionIndexAdapter.ViewHolder: bind looks up the view with id recyclerview in the
 * source, casts it and stores it in the holder's recyclerview field, and unbind clears that field
 * to null.
 */
package com.cynezo.app.newui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExhibitionIndexAdapter$ViewHolder$$ViewBinder<T extends ExhibitionIndexAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
