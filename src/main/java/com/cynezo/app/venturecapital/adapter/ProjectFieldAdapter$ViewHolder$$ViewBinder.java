/*
 * Connects a ProjectFieldAdapter.ViewHolder to its row. bind finds the container layout and the
 * zooming text view by id, casts them and stores them on the holder, and it fails if either id is
 * absent or the view has another type. unbind sets both fields back to null.
 */
package com.cynezo.app.venturecapital.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.venturecapital.util.SingleLineZoomTextView;

public class ProjectFieldAdapter$ViewHolder$$ViewBinder<T extends ProjectFieldAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear, "field 'Linear'");
    target.Linear = (LinearLayout) finder.castView(view, R.id.linear, "field 'Linear'");
    view = finder.findRequiredView(source, R.id.text, "field 'Text'");
    target.Text = (SingleLineZoomTextView) finder.castView(view, R.id.text, "field 'Text'");
  }

  @Override public void unbind(T target) {
    target.Linear = null;
    target.Text = null;
  }
}
