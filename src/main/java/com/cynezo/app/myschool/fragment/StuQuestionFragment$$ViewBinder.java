/*
 * Binds the question fragment's RecyclerView and empty-state LinearLayout to their ids, then sets
 * both fields to null on unbind so the fragment drops them.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class StuQuestionFragment$$ViewBinder<T extends com.cynezo.app.myschool.fragment.StuQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws naming the quoted field when the id is absent; castView casts it to
    // the field's type.
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
    target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.line_null = null;
  }
}
