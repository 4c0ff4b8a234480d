/*
 * Looks up the four row views of an ApplyListAdapter holder by resource id and stores each in the
 * matching holder field, then clears those fields again on unbind.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ApplyListAdapter$ViewHolder$$ViewBinder<T extends ApplyListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is missing from
   * the source view, and castView converts the found view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_logo, "field 'listLogo'");
    target.listLogo = finder.castView(view, R.id.list_logo, "field 'listLogo'");
    view = finder.findRequiredView(source, R.id.list_title, "field 'listTitle'");
    target.listTitle = finder.castView(view, R.id.list_title, "field 'listTitle'");
    view = finder.findRequiredView(source, R.id.list_num, "field 'listNum'");
    target.listNum = finder.castView(view, R.id.list_num, "field 'listNum'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.listLogo = null;
    target.listTitle = null;
    target.listNum = null;
    target.llDetail = null;
  }
}
