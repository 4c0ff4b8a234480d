/*
 * Looks up the view with id common_rv and stores it, cast to SwipeRefreshLayout, in the target
 * fragment's mRefreshLayout field. findRequiredView throws if that view is absent, and unbind sets
 * the field back to null.
 */
package com.cynezo.app.newclassrooms;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewClassRoomFragment$$ViewBinder<T extends NewClassRoomFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");
  }

  @Override public void unbind(final T target) {
    target.mRefreshLayout = null;
  }
}
