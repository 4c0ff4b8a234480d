/*
 * Connects a FileAdapter.ViewHolder to the views of its row layout. bind looks up the check box,
 * file icon, file name text and tappable check area by id, casts each to its field type and stores
 * it on the holder. unbind clears the same four fields so the holder no longer refers to the
 * views.
 */
package com.cynezo.app.venturecapital.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class FileAdapter$ViewHolder$$ViewBinder<T extends FileAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with the field name in its message if the layout lacks this id, so
    // the layout and the holder must agree.
    view = finder.findRequiredView(source, R.id.check, "field 'Check'");
    target.Check = (CheckBox) finder.castView(view, R.id.check, "field 'Check'");
    view = finder.findRequiredView(source, R.id.file_logo, "field 'fileLogo'");
    target.fileLogo = (ImageView) finder.castView(view, R.id.file_logo, "field 'fileLogo'");
    view = finder.findRequiredView(source, R.id.file_name, "field 'fileName'");
    target.fileName = (TextView) finder.castView(view, R.id.file_name, "field 'fileName'");
    view = finder.findRequiredView(source, R.id.linear_check, "field 'linearCheck'");
    target.linearCheck = (LinearLayout) finder.castView(view, R.id.linear_check, "field 'linearCheck'");
  }

  @Override public void unbind(T target) {
    target.Check = null;
    target.fileLogo = null;
    target.fileName = null;
    target.linearCheck = null;
  }
}
