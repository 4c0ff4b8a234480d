/*
 * Binds ServiceInterviewActivity's list, refresh layout and back button fields to their views and
 * sets them to null again on unbind; no listeners are attached here.
 */
package com.cynezo.app.company;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceInterviewActivity$$ViewBinder<T extends ServiceInterviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'"), R.id.fragment_recyclerview, "field 'recyclerView'");
    // castView casts to the field's RecyclerRefreshLayout type, so common_rv in the layout must be
    // of that class.
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'"), R.id.common_rv, "field 'mRefreshLayout'");
    target.create_interview_back = finder.castView(finder.findRequiredView(source, R.id.create_interview_back, "field 'create_interview_back'"), R.id.create_interview_back, "field 'create_interview_back'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.create_interview_back = null;
  }
}
