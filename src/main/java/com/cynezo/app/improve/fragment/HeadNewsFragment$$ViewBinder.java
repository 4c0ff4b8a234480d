/*
 * Binds HeadNewsFragment's three @Bind fields: bind looks up each view by id in source and casts
 * it into the matching fragment field, and unbind nulls the same fields.
 */
package com.cynezo.app.improve.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.ui.empty.EmptyLayout;
import com.cynezo.app.widget.RefreshLayout;

public class HeadNewsFragment$$ViewBinder<T extends HeadNewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // lacking any of these views fails at bind time.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.swiperefreshlayout = null;
    target.errorLayout = null;
  }
}
