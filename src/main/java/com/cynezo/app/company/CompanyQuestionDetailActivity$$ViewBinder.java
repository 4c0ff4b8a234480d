/*
 * Looks up each of the four views that the activity marks with @Bind inside the given source,
 * casts it to the field's type and assigns it, then sets those same fields back to null on unbind
 * so the activity no longer holds the views.
 */
package com.cynezo.app.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class CompanyQuestionDetailActivity$$ViewBinder<T extends CompanyQuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without this id fails here during binding instead of leaving
    // the field null.
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back_close, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.rv_lay_question, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rv_lay_question, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.rv_list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigned.
    target.btnBack = null;
    target.btnShare = null;
    target.mRefreshLayout = null;
    target.mListView = null;
  }
}
