/*
 * Binds ConfirmAddActivity's back image, text field and save button by id, and routes back and
 * save clicks through debounced listeners to the activity's onClick. unbind sets all three fields
 * back to null.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ConfirmAddActivity$$ViewBinder<T extends com.cynezo.app.recruit.activity.ConfirmAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, findRequiredView throws with this description. castView fails with it
    // if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.write_posi_back, "field 'writePosiBack' and method 'onClick'");
    target.writePosiBack = finder.castView(view, R.id.write_posi_back, "field 'writePosiBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zy_name, "field 'zyName'");
    target.zyName = finder.castView(view, R.id.zy_name, "field 'zyName'");
    // The view variable now holds the save button, so the listener below attaches to it and not to
    // the text field.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.writePosiBack = null;
    target.zyName = null;
    target.btnSave = null;
  }
}
