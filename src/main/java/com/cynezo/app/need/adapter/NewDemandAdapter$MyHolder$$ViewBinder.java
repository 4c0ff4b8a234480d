/*
 * Connects the title text, nested RecyclerView and outer LinearLayout fields of
 * NewDemandAdapter.MyHolder to the row's child views, and clears them again in unbind.
 */
package com.cynezo.app.need.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewDemandAdapter$MyHolder$$ViewBinder<T extends NewDemandAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field text if the id is absent; castView then
    // returns the view as the field's own type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.rv = null;
    target.ll_all = null;
  }
}
