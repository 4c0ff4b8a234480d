/*
 * Binds the four views the interview fragment uses: the empty-state group with its image and text,
 * and the list. Each view is looked up by id as required and set back to null on unbind. The bind
 * fails if any view is absent, so the layout must contain every id.
 */
package com.cynezo.app.company.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceInterviewFragment$$ViewBinder<T extends ServiceInterviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
    target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = finder.castView(view, R.id.iv_null, "field 'iv_null'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
    target.tv_null = finder.castView(view, R.id.tv_null, "field 'tv_null'");
    // The list field is bound from the fragment_recyclerview id, not from recyclerview_x.
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.line_null = null;
    target.iv_null = null;
    target.tv_null = null;
    target.recyclerView = null;
  }
}
