/*
 * Wires the two child views of an AdvanceAdapter head holder. bind finds the header and bottom
 * views by id in the source, casts each to its widget type and stores it in the holder's field.
 * unbind clears both fields.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.ui.AdvanceBottoms;
import com.cynezo.app.advance.ui.AdvanceHeadView;

public class AdvanceAdapter$AdvanceHeadHolderView$$ViewBinder<T extends AdvanceAdapter.AdvanceHeadHolderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the inflated layout must contain both
    // advance_header and advance_bottom.
    view = finder.findRequiredView(source, R.id.advance_header, "field 'advanceHeadView'");
    target.advanceHeadView = (AdvanceHeadView) finder.castView(view, R.id.advance_header, "field 'advanceHeadView'");
    view = finder.findRequiredView(source, R.id.advance_bottom, "field 'advanceBottomView'");
    target.advanceBottomView = (AdvanceBottoms) finder.castView(view, R.id.advance_bottom, "field 'advanceBottomView'");
  }

  /**
   * After this call both fields are null, so the holder must be bound again before setDataList is
   * used.
   */
  @Override public void unbind(T target) {
    target.advanceHeadView = null;
    target.advanceBottomView = null;
  }
}
