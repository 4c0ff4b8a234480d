/*
 * Binds UserInterviewActivity's recyclerView field to the view with id fragment_recyclerview and
 * clears it in unbind; the lookup throws if the layout lacks that view.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class UserInterviewActivity$$ViewBinder<T extends UserInterviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'"), R.id.fragment_recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
