/*
 * Connects a SchKnowragment to its layout: bind finds each id as a required view, casts it and
 * stores it in the matching field, and unbind sets both fields back to null.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchKnowragment$$ViewBinder<T extends SchKnowragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument names the field in the error that ButterKnife raises when the id is
    // absent from the layout.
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
