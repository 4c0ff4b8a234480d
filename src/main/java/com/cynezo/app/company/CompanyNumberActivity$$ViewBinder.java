/*
 * Looks up the company number screen's list and refresh layout by id, stores them on the activity,
 * and clears both fields again on unbind.
 */
package com.cynezo.app.company;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class CompanyNumberActivity$$ViewBinder<T extends com.cynezo.app.company.CompanyNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and castView fails when the
    // view has another type, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
