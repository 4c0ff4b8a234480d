/*
 * Wires the eight view fields of a PopupBillAdapter row holder to views in the row layout and
 * clears them again. bind looks each view up by resource id inside source and casts it to the
 * field's declared type, while unbind sets every field back to null. The quoted field names are
 * used only in the error raised when a required view is missing or has the wrong type.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PopupBillAdapter$ViewHolder$$ViewBinder<T extends PopupBillAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails at once if its id is absent from source, so every id from
   * R.id.logo through R.id.ll_bottom must exist in the layout the holder wraps.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.name_list, "field 'nameList'");
    target.nameList = finder.castView(view, R.id.name_list, "field 'nameList'");
    view = finder.findRequiredView(source, R.id.item_group, "field 'itemGroup'");
    target.itemGroup = finder.castView(view, R.id.item_group, "field 'itemGroup'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Drops the view references so the holder no longer keeps the row's views reachable.
   */
  @Override public void unbind(T target) {
    target.logo = null;
    target.title = null;
    target.name = null;
    target.nameList = null;
    target.itemGroup = null;
    target.tvType = null;
    target.tvMoney = null;
    target.llBottom = null;
  }
}
