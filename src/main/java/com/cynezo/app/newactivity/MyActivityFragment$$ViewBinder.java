/*
 * Generated view binder for MyActivityFragment: bind looks up the list and refresh views in the
 * given source and stores them in the fragment's fields, and unbind clears them again.
 */
package com.cynezo.app.newactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MyActivityFragment$$ViewBinder<T extends MyActivityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string is the field description that the Finder uses in its error message when the view
    // is missing.
    view = (View) finder.findRequiredView(source, R.id.new_activity_lv, "field 'mListView'");
    target.mListView = (RecyclerView) finder.castView(view, R.id.new_activity_lv, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.new_activity_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.new_activity_rv, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields after unbind lets the fragment's null checks on mRefreshLayout skip work
    // for callbacks that arrive later.
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
