/*
 * Binds UnPaymentFragment's recyclerView field to the required XRecyclerView with id
 * recyclerview_x, so binding fails if that id is missing. unbind clears the field.
 */
package com.cynezo.app.company.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UnPaymentFragment$$ViewBinder<T extends UnPaymentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_x, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_x, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
