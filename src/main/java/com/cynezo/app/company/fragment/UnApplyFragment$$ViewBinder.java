/*
 * Binds UnApplyFragment's recyclerView to the XRecyclerView with id recyclerview_x and line_null
 * to the empty-state layout, failing with the field name if either id is missing. unbind nulls
 * both fields.
 */
package com.cynezo.app.company.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UnApplyFragment$$ViewBinder<T extends UnApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_x, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_x, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
    target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.line_null = null;
  }
}
