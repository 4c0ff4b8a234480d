/*
 * Fills the activity's four view fields by id: two buttons, the refresh layout and the list. Each
 * lookup is required, so a layout that lacks any of these ids fails with the quoted field name.
 * unbind clears all four fields to null. btnBack is bound to btn_back_close, not to an id named
 * after the field.
 */
package com.cynezo.app.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class QuestionDetaiNoBomlActivity$$ViewBinder<T extends com.cynezo.app.ui.QuestionDetaiNoBomlActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    target.btnBack = null;
    target.btnShare = null;
    target.mRefreshLayout = null;
    target.mListView = null;
  }
}
