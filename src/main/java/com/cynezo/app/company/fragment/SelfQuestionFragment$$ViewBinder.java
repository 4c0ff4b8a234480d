/*
 * Looks up the question list view by id when the fragment's layout is bound and drops the
 * reference on unbind; the bind fails if the view is missing, because the lookup is required.
 */
package com.cynezo.app.company.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SelfQuestionFragment$$ViewBinder<T extends SelfQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_x, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_x, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
