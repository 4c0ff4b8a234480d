/*
 * Binds the two required views of the fragment layout, the XRecyclerView and the empty-state
 * LinearLayout, into the fragment's fields by id and casts each to its field type; unbind nulls
 * both fields so the fragment drops its references to the views.
 */
package com.cynezo.app.company.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AlApplyFragment$$ViewBinder<T extends AlApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_x, "field 'recyclerView'"), R.id.recyclerview_x, "field 'recyclerView'");
    target.line_null = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.line_null, "field 'line_null'"), R.id.line_null, "field 'line_null'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.line_null = null;
  }
}
