/*
 * Wires a CepingMultipleClassAdapter.Holder to its row views. bind looks up the check, text and
 * linear views by id in the source and stores each in the holder's field, and the finder fails if
 * one is absent. unbind sets the same three fields back to null.
 */
package com.cynezo.app.classroomtest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CepingMultipleClassAdapter$Holder$$ViewBinder<T extends CepingMultipleClassAdapter.Holder>
    implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
  }

  public void unbind(T target) {
    target.check = null;
    target.text = null;
    target.linear = null;
  }
}
