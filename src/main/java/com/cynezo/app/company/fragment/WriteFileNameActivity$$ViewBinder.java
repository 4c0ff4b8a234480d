/*
 * Binds WriteFileNameActivity's back image, name field and save button to their layout views.
 * Clicks on the back image and the save button go to the activity's onClick. Both listeners are
 * DebouncingOnClickListener instances, which ignore further clicks that arrive right after one has
 * been handled, so a quick double tap does not run onClick twice.
 */
package com.cynezo.app.company.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class WriteFileNameActivity$$ViewBinder<T extends WriteFileNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_posi_back, "field 'writePosiBack' and method 'onClick'");
    target.writePosiBack = finder.castView(view, R.id.write_posi_back, "field 'writePosiBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // The name field has no click handler; only the two clickable views get a listener.
    view = finder.findRequiredView(source, R.id.zy_name, "field 'zyName'");
    target.zyName = finder.castView(view, R.id.zy_name, "field 'zyName'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.writePosiBack = null;
    target.zyName = null;
    target.btnSave = null;
  }
}
