/*
 * Binds the view with id recyclerview_x to the fragment's recyclerView field and throws if the
 * view is missing. unbind sets the field to null so the fragment holds no stale view.
 */
package com.cynezo.app.company.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OpenQuestionFragment$$ViewBinder<T extends OpenQuestionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_x, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_x, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
