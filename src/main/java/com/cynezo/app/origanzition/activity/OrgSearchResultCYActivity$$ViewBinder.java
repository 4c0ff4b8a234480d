/*
 * Connects the member search result screen's title, back button and list to the activity's fields.
 * Each view is a required lookup by id. unbind clears the same three fields.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class OrgSearchResultCYActivity$$ViewBinder<T extends com.cynezo.app.origanzition.activity.OrgSearchResultCYActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.nav_title, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.btn_navi_back, "field 'btnNaviBack'");
    target.btnNaviBack = finder.castView(view, R.id.btn_navi_back, "field 'btnNaviBack'");
    // The field is named rv1, but the view it takes has the id lv, so the layout must use lv.
    view = finder.findRequiredView(source, R.id.lv, "field 'rv1'");
    target.rv1 = finder.castView(view, R.id.lv, "field 'rv1'");
  }

  @Override
  public void unbind(T target) {
    target.navTitle = null;
    target.btnNaviBack = null;
    target.rv1 = null;
  }
}
