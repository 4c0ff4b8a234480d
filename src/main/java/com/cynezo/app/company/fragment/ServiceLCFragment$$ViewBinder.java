/*
 * Binds a ServiceLCFragment's list, empty-state container, image and text from the layout by id
 * into the fragment's fields, and sets them back to null on unbind. Each lookup uses
 * findRequiredView, so a layout missing any of the four ids fails during bind, and the quoted
 * field name appears in the error message.
 */
package com.cynezo.app.company.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ServiceLCFragment$$ViewBinder<T extends com.cynezo.app.company.fragment.ServiceLCFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string only labels the error raised if the id is absent; castView converts
    // the View to the field's declared type.
    view = finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.fragment_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.line_null, "field 'line_null'");
    target.line_null = finder.castView(view, R.id.line_null, "field 'line_null'");
    view = finder.findRequiredView(source, R.id.iv_null, "field 'iv_null'");
    target.iv_null = finder.castView(view, R.id.iv_null, "field 'iv_null'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
    target.tv_null = finder.castView(view, R.id.tv_null, "field 'tv_null'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references after the view is destroyed stops the fragment from holding the old
    // view tree.
    target.recyclerView = null;
    target.line_null = null;
    target.iv_null = null;
    target.tv_null = null;
  }
}
