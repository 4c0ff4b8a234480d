/*
 * Connects an AdvanceBottomHolder to its item layout: bind looks up the title text view and the
 * background view by id and stores them in the holder, and unbind clears both references.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PastBottomAdapter$AdvanceBottomHolder$$ViewBinder<T extends PastBottomAdapter.AdvanceBottomHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout lacks the id; view_white
    // stays a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.advance_bottom_title, "field 'advanceBottomTitle'");
    target.advanceBottomTitle = finder.castView(view, R.id.advance_bottom_title, "field 'advanceBottomTitle'");
    view = finder.findRequiredView(source, R.id.view_white, "field 'view_white'");
    target.view_white = view;
  }

  @Override
  public void unbind(T target) {
    target.advanceBottomTitle = null;
    target.view_white = null;
  }
}
