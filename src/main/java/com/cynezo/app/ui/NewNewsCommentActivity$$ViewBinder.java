/*
 * Fills the three view fields of NewNewsCommentActivity from its inflated layout and clears them
 * again. bind looks up each id through the Finder as a required view, casts it to the field's type
 * and assigns it; unbind nulls the same three fields so they stop referring to the views.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewNewsCommentActivity$$ViewBinder<T extends NewNewsCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.nav_title, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.btn_navi_back, "field 'btnNaviBack'");
    target.btnNaviBack = finder.castView(view, R.id.btn_navi_back, "field 'btnNaviBack'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.navTitle = null;
    target.btnNaviBack = null;
    target.listView = null;
  }
}
