/*
 * Binds the single nested RecyclerView with id rv into ResutlRcAdapter.HolderContent on bind, and
 * releases it on unbind by setting the field to null.
 */
package com.cynezo.app.classroomtest.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ResutlRcAdapter$HolderContent$$ViewBinder<T extends ResutlRcAdapter.HolderContent>
    implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  public void unbind(T target) {
    target.rv = null;
  }
}
