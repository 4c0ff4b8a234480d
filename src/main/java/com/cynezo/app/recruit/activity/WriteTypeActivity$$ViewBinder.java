/*
 * Binds the position type screen for ButterKnife: bind finds the back button and the grid, stores
 * both on the activity and routes back taps to onClick(View); unbind nulls both fields.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class WriteTypeActivity$$ViewBinder<T extends WriteTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recruit_type_back, "field 'recruitTypeBack' and method 'onClick'");
    target.recruitTypeBack = finder.castView(view, R.id.recruit_type_back, "field 'recruitTypeBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid gets no click listener here; the activity sets its item listener after the data
    // loads.
    view = finder.findRequiredView(source, R.id.recruit_type_gridview, "field 'gv'");
    target.gv = finder.castView(view, R.id.recruit_type_gridview, "field 'gv'");
  }

  @Override public void unbind(T target) {
    target.recruitTypeBack = null;
    target.gv = null;
  }
}
