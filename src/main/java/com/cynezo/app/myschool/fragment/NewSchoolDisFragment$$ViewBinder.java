/*
 * ButterKnife binder that assigns NewSchoolDisFragment.recyclerView from the fragment_recyclerview
 * view. findRequiredView throws if the layout lacks that view, and unbind clears the field.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewSchoolDisFragment$$ViewBinder<T extends NewSchoolDisFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
