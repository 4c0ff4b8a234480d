/*
 * Binds InterViewActivity's five annotated view fields: bind looks each id up in the source as a
 * required view and casts it into the target's field, and unbind sets the same fields back to
 * null.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class InterViewActivity$$ViewBinder<T extends InterViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated layout, so every id here must exist in the layout the activity inflates; castView
    // likewise fails if the view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.btn_back_close, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back_close, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rv_lay_question, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rv_lay_question, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.rv_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.btn_partake, "field 'Btnpartake'");
    target.Btnpartake = finder.castView(view, R.id.btn_partake, "field 'Btnpartake'");
    view = finder.findRequiredView(source, R.id.fw, "field 'fw'");
    target.fw = finder.castView(view, R.id.fw, "field 'fw'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.Btnpartake = null;
    target.fw = null;
  }
}
