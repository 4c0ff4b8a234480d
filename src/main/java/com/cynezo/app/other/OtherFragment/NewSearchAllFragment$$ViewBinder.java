/*
 * Fills the two view fields of a NewSearchAllFragment from the given source through the
 * ButterKnife finder, casting each view to its field's type. The quoted field names label the
 * error raised when a required view is missing. unbind clears both fields so the fragment keeps no
 * stale views.
 */
package com.cynezo.app.other.OtherFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewSearchAllFragment$$ViewBinder<T extends com.cynezo.app.other.OtherFragment.NewSearchAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_search_rv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.new_search_rv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.none_msg, "field 'noneMsg'");
    target.noneMsg = finder.castView(view, R.id.none_msg, "field 'noneMsg'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.noneMsg = null;
  }
}
