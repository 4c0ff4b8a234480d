/*
 * Finds the view with id fragment_recyclerview, casts it to RecyclerView and assigns it to the
 * target's recyclerView field. findRequiredView throws when the view is missing, and unbind nulls
 * the field again.
 */
package com.cynezo.app.newclassrooms;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class TestQuesFragment$$ViewBinder<T extends TestQuesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(final T target) {
    target.recyclerView = null;
  }
}
