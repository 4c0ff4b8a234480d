/*
 * Binds the scanner screen's container and back button into UserSignActivity's fields, and sends
 * debounced back-button clicks to its no-argument onClick; unbind clears both fields.
 */
package com.cynezo.app.usersign.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class UserSignActivity$$ViewBinder<T extends UserSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This frame is where the activity later places the camera capture fragment.
    target.flMyContainer = finder.castView(finder.findRequiredView(source, R.id.fl_my_container, "field 'flMyContainer'"), R.id.fl_my_container, "field 'flMyContainer'");
    view = finder.findRequiredView(source, R.id.camera_back, "field 'cameraBack' and method 'onClick'");
    target.cameraBack = finder.castView(view, R.id.camera_back, "field 'cameraBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.flMyContainer = null;
    target.cameraBack = null;
  }
}
