/*
 * Binds the position-name screen for ButterKnife. bind finds the back image, the name field and
 * the save button and assigns each to the activity. All three get a debounced listener that calls
 * onClick(View) with the tapped view. unbind nulls the fields.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class WritePositionActivity$$ViewBinder<T extends WritePositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.write_posi_back, "field 'writePosiBack' and method 'onClick'");
    target.writePosiBack = finder.castView(view, R.id.write_posi_back, "field 'writePosiBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field also gets a click listener, because onClick's annotation lists R.id.zy_name.
    view = finder.findRequiredView(source, R.id.zy_name, "field 'zyName' and method 'onClick'");
    target.zyName = finder.castView(view, R.id.zy_name, "field 'zyName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.writePosiBack = null;
    target.zyName = null;
    target.btnSave = null;
  }
}
