/*
 * Binds four views of the question-detail screen into the target's fields and clears them again.
 * bind looks up each id in source through the finder, which requires each view to exist, then
 * casts it to the field's type; unbind sets the same four fields back to null.
 */
package com.cynezo.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class QuestionDetailActivity$$ViewBinder<T extends com.cynezo.app.ui.QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back_close, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = (Button) finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.rv_lay_question, "field 'mRefreshLayout'");
    target.mRefreshLayout = (RecyclerRefreshLayout) finder.castView(view, R.id.rv_lay_question, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_list_view, "field 'mListView'");
    target.mListView = (RecyclerView) finder.castView(view, R.id.rv_list_view, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views, so the target must not touch
    // them again until bind runs.
    target.btnBack = null;
    target.btnShare = null;
    target.mRefreshLayout = null;
    target.mListView = null;
  }
}
