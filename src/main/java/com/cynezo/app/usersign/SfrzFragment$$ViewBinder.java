/*
 * Connects SfrzFragment's list view and swipe-refresh layout to their views on bind, and sets both
 * fields back to null on unbind so the fragment stops holding them.
 */
package com.cynezo.app.usersign;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SfrzFragment$$ViewBinder<T extends SfrzFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at once if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.swp, "field 'swp'");
    target.swp = finder.castView(view, R.id.swp, "field 'swp'");
  }

  @Override
  public void unbind(T target) {
    target.rv = null;
    target.swp = null;
  }
}
