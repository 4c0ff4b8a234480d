/*
 * Binds the fragment's recyclerView field to the view with id fragment_recyclerview through
 * ButterKnife's finder, whose findRequiredView throws when that view is missing, and sets the
 * field back to null on unbind.
 */
package com.cynezo.app.newactivity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ActivityFileFragment$$ViewBinder<T extends ActivityFileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'"), R.id.fragment_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
