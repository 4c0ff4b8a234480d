/*
 * Binds the views of ServiceDiscussListActivity by resource id through a ButterKnife Finder and
 * clears them again on unbind, so the activity can use its annotated fields as soon as binding has
 * run.
 */
package com.cynezo.app.newservice.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceDiscussListActivity$$ViewBinder<T extends ServiceDiscussListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up and then cast to the field's declared type. The quoted field
   * name is only used in the error raised when a view is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back_close, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.rv_lay_question, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rv_lay_question, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.rv_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_partake, "field 'Btnpartake'");
    target.Btnpartake = finder.castView(view, R.id.btn_partake, "field 'Btnpartake'");
    view = finder.findRequiredView(source, R.id.fw, "field 'fw'");
    target.fw = finder.castView(view, R.id.fw, "field 'fw'");
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'Btninvite'");
    target.Btninvite = finder.castView(view, R.id.btn_invite, "field 'Btninvite'");
  }

  /**
   * Nulls the same seven fields bind sets, so the activity stops holding view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.btnShare = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.Btnpartake = null;
    target.fw = null;
    target.Btninvite = null;
  }
}
