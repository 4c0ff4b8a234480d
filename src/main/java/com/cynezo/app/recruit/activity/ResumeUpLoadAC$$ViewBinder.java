/*
 * Binds the scanner screen's views for ButterKnife: bind finds the container and the back button
 * in the source, stores both on the activity and sends back-button taps to its onClick; unbind
 * clears both fields.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ResumeUpLoadAC$$ViewBinder<T extends ResumeUpLoadAC> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_my_container, "field 'flMyContainer'");
    target.flMyContainer = finder.castView(view, R.id.fl_my_container, "field 'flMyContainer'");
    view = finder.findRequiredView(source, R.id.camera_back, "field 'cameraBack' and method 'onClick'");
    target.cameraBack = finder.castView(view, R.id.camera_back, "field 'cameraBack'");
    // The debouncing listener drops rapid repeat taps, so one press closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.flMyContainer = null;
    target.cameraBack = null;
  }
}
