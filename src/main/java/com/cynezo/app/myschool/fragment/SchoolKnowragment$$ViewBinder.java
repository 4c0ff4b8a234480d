/*
 * Assigns the RecyclerView and the empty-state LinearLayout of SchoolKnowragment's layout to that
 * fragment's fields. Each id must exist in the layout and is cast to the field's type. unbind
 * clears both references when the fragment's views are released.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SchoolKnowragment$$ViewBinder<T extends SchoolKnowragment>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string is the field description ButterKnife reports if this required id is absent.
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
    target.line_null = (LinearLayout) finder.castView(view, R.id.line_null, "field 'line_null'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.line_null = null;
  }
}
