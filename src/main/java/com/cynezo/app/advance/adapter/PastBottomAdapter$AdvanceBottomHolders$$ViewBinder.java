/*
 * Connects an AdvanceBottomHolders content row to its layout. bind finds the name, title and role
 * text views and the top and bottom bars by id, casts each to the holder's field type and stores
 * it. unbind sets all five fields back to null so the holder no longer points at the views.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class PastBottomAdapter$AdvanceBottomHolders$$ViewBinder<T extends PastBottomAdapter.AdvanceBottomHolders> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'Name'");
    target.Name = finder.castView(view, R.id.name, "field 'Name'");
    view = finder.findRequiredView(source, R.id.title, "field 'Title'");
    target.Title = finder.castView(view, R.id.title, "field 'Title'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // The two LinearLayout bars are bound like the text views; castView converts each found view
    // to the declared type of the field it fills.
    view = finder.findRequiredView(source, R.id.linear_top, "field 'linearTop'");
    target.linearTop = finder.castView(view, R.id.linear_top, "field 'linearTop'");
    view = finder.findRequiredView(source, R.id.linear_bottom, "field 'linearBottom'");
    target.linearBottom = finder.castView(view, R.id.linear_bottom, "field 'linearBottom'");
  }

  @Override
  public void unbind(T target) {
    target.Name = null;
    target.Title = null;
    target.tvDesc = null;
    target.linearTop = null;
    target.linearBottom = null;
  }
}
