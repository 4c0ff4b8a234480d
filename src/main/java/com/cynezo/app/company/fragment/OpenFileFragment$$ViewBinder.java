/*
 * Binds the required XRecyclerView of the fragment layout into the fragment's recyclerView field
 * by id; unbind sets that field back to null.
 */
package com.cynezo.app.company.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OpenFileFragment$$ViewBinder<T extends OpenFileFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_x, "field 'recyclerView'"), R.id.recyclerview_x, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
