/*
 * Binds the three clickable views in CreateLectureActivity's layout to its fields and routes their
 * clicks through debouncing listeners to the activity's onClick, which branches on the view id.
 * Each id must be present in the bound layout, because findRequiredView fails otherwise; unbind
 * clears the three fields that bind set.
 */
package com.cynezo.app.company;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class CreateLectureActivity$$ViewBinder<T extends CreateLectureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.create_des_back, "field 'createDesBack' and method 'onClick'");
    target.createDesBack = finder.castView(view, R.id.create_des_back, "field 'createDesBack'");
    // Each listener hands over the clicked view, so onClick relies on getId() alone to choose the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_des_rightnow, "field 'createDesRightnow' and method 'onClick'");
    target.createDesRightnow = finder.castView(view, R.id.create_des_rightnow, "field 'createDesRightnow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_des_advance, "field 'createDesAdvance' and method 'onClick'");
    target.createDesAdvance = finder.castView(view, R.id.create_des_advance, "field 'createDesAdvance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.createDesBack = null;
    target.createDesRightnow = null;
    target.createDesAdvance = null;
  }
}
