/*
 * Wires ActivityArtFragment's recyclerView field. bind finds the view with id
 * fragment_recyclerview in the source, fails if it is absent, and casts it to RecyclerView.
 */
package com.cynezo.app.newactivity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ActivityArtFragment$$ViewBinder<T extends ActivityArtFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
  }

  /**
   * Clears the field so the fragment no longer holds the view.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
