/*
 * Binds the five views of a pack-selection row to the fields of SelectPackAdapter.ViewHolder by
 * resource id, and clears those fields again on unbind. Each lookup is required: findRequiredView
 * is given the field name so that a missing id can be reported against that field, and castView
 * then casts the found view to the field's widget type.
 */
package com.cynezo.app.newservice.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class SelectPackAdapter$ViewHolder$$ViewBinder<T extends SelectPackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_check, "field 'selectCheck'");
    target.selectCheck = (CheckBox) finder.castView(view, R.id.select_check, "field 'selectCheck'");
    view = finder.findRequiredView(source, R.id.select_title, "field 'selectTitle'");
    target.selectTitle = (TextView) finder.castView(view, R.id.select_title, "field 'selectTitle'");
    view = finder.findRequiredView(source, R.id.select_type, "field 'selectType'");
    target.selectType = (TextView) finder.castView(view, R.id.select_type, "field 'selectType'");
    view = finder.findRequiredView(source, R.id.select_time, "field 'selectTime'");
    target.selectTime = (TextView) finder.castView(view, R.id.select_time, "field 'selectTime'");
    view = finder.findRequiredView(source, R.id.liner_item, "field 'linerItem'");
    target.linerItem = (LinearLayout) finder.castView(view, R.id.liner_item, "field 'linerItem'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.selectCheck = null;
    target.selectTitle = null;
    target.selectType = null;
    target.selectTime = null;
    target.linerItem = null;
  }
}
