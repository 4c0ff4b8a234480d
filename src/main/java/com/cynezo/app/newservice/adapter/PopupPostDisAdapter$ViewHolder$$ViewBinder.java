/*
 * Wires the six view fields of PopupPostDisAdapter.ViewHolder to views in an inflated row and
 * later releases them. bind runs when the holder's constructor calls ButterKnife.bind, and unbind
 * clears the same six fields, so the two methods must cover the same set of fields.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PopupPostDisAdapter$ViewHolder$$ViewBinder<T extends PopupPostDisAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // row layout, and castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.name_list, "field 'nameList'");
    target.nameList = finder.castView(view, R.id.name_list, "field 'nameList'");
    view = finder.findRequiredView(source, R.id.item_group, "field 'itemGroup'");
    target.itemGroup = finder.castView(view, R.id.item_group, "field 'itemGroup'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the holder's references to the row's views.
    target.name = null;
    target.nameList = null;
    target.itemGroup = null;
    target.logo = null;
    target.title = null;
    target.llBottom = null;
  }
}
