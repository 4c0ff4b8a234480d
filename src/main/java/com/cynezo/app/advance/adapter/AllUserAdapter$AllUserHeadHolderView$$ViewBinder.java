/*
 * Wires the two child views of an AllUserAdapter head holder. bind finds the header and bottom
 * views by id, casts them to AllUserHeadView and AllUserFootView and stores them in the holder's
 * fields. unbind sets both to null.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.ui.AllUserFootView;
import com.cynezo.app.advance.ui.AllUserHeadView;

public class AllUserAdapter$AllUserHeadHolderView$$ViewBinder<T extends AllUserAdapter.AllUserHeadHolderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The ids are the same as those in AdvanceAdapter's binder, but here they are cast to the
    // all-user view types, so all_user_item must place those types under these ids.
    view = finder.findRequiredView(source, R.id.advance_header, "field 'advanceHeader'");
    target.advanceHeader = (AllUserHeadView) finder.castView(view, R.id.advance_header, "field 'advanceHeader'");
    view = finder.findRequiredView(source, R.id.advance_bottom, "field 'advanceBottom'");
    target.advanceBottom = (AllUserFootView) finder.castView(view, R.id.advance_bottom, "field 'advanceBottom'");
  }

  @Override public void unbind(T target) {
    target.advanceHeader = null;
    target.advanceBottom = null;
  }
}
