/*
 * Connects the three views of a MsgAdapter row (the checkbox, the name text and the row container)
 * to the holder's fields by resource id; unbind sets those fields back to null.
 */
package com.cynezo.app.myschool.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class MsgAdapter$ViewHolder$$ViewBinder<T extends MsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is absent or the view is not
    // of the cast type.
    view = finder.findRequiredView(source, R.id.company_ll_sure, "field 'companyLlSure'");
    target.companyLlSure = (CheckBox) finder.castView(view, R.id.company_ll_sure, "field 'companyLlSure'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_peronnel, "field 'itemPeronnel'");
    target.itemPeronnel = (LinearLayout) finder.castView(view, R.id.item_peronnel, "field 'itemPeronnel'");
  }

  @Override public void unbind(T target) {
    target.companyLlSure = null;
    target.tvName = null;
    target.itemPeronnel = null;
  }
}
