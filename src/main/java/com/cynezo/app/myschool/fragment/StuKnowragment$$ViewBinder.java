/*
 * Finds the recycler view and the empty-state layout of a StuKnowragment in its inflated view,
 * stores them in the fragment's fields, and clears both when unbinding.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class StuKnowragment$$ViewBinder<T extends StuKnowragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The binding throws, naming the field, if the layout lacks either id, so
    // fragment_recyclerview2 has to contain both views.
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
    target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.line_null = null;
  }
}
