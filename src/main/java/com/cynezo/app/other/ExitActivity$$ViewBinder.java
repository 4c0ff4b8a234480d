/*
 * Wires ExitActivity's views to its fields by resource id and routes taps on the back icon and the
 * right title to onViewClicked. bind looks each view up with findRequiredView, which fails when no
 * view has that id, then casts it to the field's type; unbind clears the same five fields.
 */
package com.cynezo.app.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ExitActivity$$ViewBinder<T extends ExitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    view = finder.findRequiredView(source, R.id.base_title_right, "field 'baseTitleRight' and method 'onViewClicked'");
    target.baseTitleRight = finder.castView(view, R.id.base_title_right, "field 'baseTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.etIntrude = finder.castView(finder.findRequiredView(source, R.id.et_intrude, "field 'etIntrude'"), R.id.et_intrude, "field 'etIntrude'");
  }

  /**
   * Clearing the fields drops the activity's references to its views once unbinding is done.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.baseTitleRight = null;
    target.baseRlTitle = null;
    target.etIntrude = null;
  }
}
