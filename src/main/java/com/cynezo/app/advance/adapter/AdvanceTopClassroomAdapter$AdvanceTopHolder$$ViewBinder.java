/*
 * Wires the four row views of an AdvanceTopClassroomAdapter holder. bind finds each required view
 * by id in the source, casts it to ImageView, TextView or LinearLayout and stores it in the
 * holder. unbind nulls all four fields.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AdvanceTopClassroomAdapter$AdvanceTopHolder$$ViewBinder<T extends AdvanceTopClassroomAdapter.AdvanceTopHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id makes the lookup fail, so advante_top_item_discuss must provide all four ids.
    view = finder.findRequiredView(source, R.id.iv_advance_ava, "field 'ivAdvanceAva'");
    target.ivAdvanceAva = (ImageView) finder.castView(view, R.id.iv_advance_ava, "field 'ivAdvanceAva'");
    view = finder.findRequiredView(source, R.id.tv_advance_name, "field 'tvAdvanceName'");
    target.tvAdvanceName = (TextView) finder.castView(view, R.id.tv_advance_name, "field 'tvAdvanceName'");
    view = finder.findRequiredView(source, R.id.ll_advance, "field 'llAdvance'");
    target.llAdvance = (LinearLayout) finder.castView(view, R.id.ll_advance, "field 'llAdvance'");
    view = finder.findRequiredView(source, R.id.tv_grust, "field 'tv_grust'");
    target.tv_grust = (TextView) finder.castView(view, R.id.tv_grust, "field 'tv_grust'");
  }

  /**
   * Clearing the fields means the holder's constructor listener and status methods must not run
   * again on this holder until it is bound afresh.
   */
  @Override public void unbind(T target) {
    target.ivAdvanceAva = null;
    target.tvAdvanceName = null;
    target.llAdvance = null;
    target.tv_grust = null;
  }
}
