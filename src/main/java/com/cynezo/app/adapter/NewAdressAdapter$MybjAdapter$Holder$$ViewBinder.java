/*
 * Binds the four fields of the nested class-row holder for ButterKnife and clears them again in
 * unbind; each view must exist in the layout given as source.
 */
package com.cynezo.app.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewAdressAdapter$MybjAdapter$Holder$$ViewBinder<T extends com.cynezo.app.adapter.NewAdressAdapter.MybjAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.item_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.item_num, "field 'itemNum'");
    target.itemNum = finder.castView(view, R.id.item_num, "field 'itemNum'");
    view = finder.findRequiredView(source, R.id.itme, "field 'itme'");
    target.itme = finder.castView(view, R.id.itme, "field 'itme'");
    view = finder.findRequiredView(source, R.id.gray_view, "field 'gv'");
    // gv is declared as a plain View, so the view it finds is stored without a cast.
    target.gv = view;
  }

  @Override public void unbind(T target) {
    target.itemName = null;
    target.itemNum = null;
    target.itme = null;
    target.gv = null;
  }
}
