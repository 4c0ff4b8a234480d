/*
 * Looks up CollDiscussFragment's list, refresh layout and empty-state views by id and assigns them
 * to its fields. findRequiredView fails when an id is missing, and the quoted field names label
 * that error.
 */
package com.cynezo.app.newclassrooms;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CollDiscussFragment$$ViewBinder<T extends CollDiscussFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_discuss_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.my_discuss_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.my_discuss_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.my_discuss_rv, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.none_msg, "field 'noneMsg'");
    target.noneMsg = finder.castView(view, R.id.none_msg, "field 'noneMsg'");
  }

  /**
   * Nulling the fields drops the references to the destroyed views; the fragment triggers this
   * from onDestroyView.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mRefreshLayout = null;
    target.noneMsg = null;
  }
}
