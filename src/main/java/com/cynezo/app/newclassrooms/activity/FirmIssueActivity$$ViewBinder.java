/*
 * Binds the back and share buttons, the refresh container and the answer list of a
 * FirmIssueActivity layout to its fields, and clears them again on unbind.
 */
package com.cynezo.app.newclassrooms.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class FirmIssueActivity$$ViewBinder<T extends FirmIssueActivity> implements ButterKnife.ViewBinder<T> {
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
