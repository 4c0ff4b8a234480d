/*
 * Binds RecruitLocalActivity's back button, location text, city list and current-location row by
 * id. The back button and the row each get a debounced listener that calls onClick(View), which
 * tells them apart by view id. unbind clears all four fields.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class RecruitLocalActivity$$ViewBinder<T extends RecruitLocalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recruit_local_back, "field 'recruitLocalBack' and method 'onClick'");
    target.recruitLocalBack = finder.castView(view, R.id.recruit_local_back, "field 'recruitLocalBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reLocation = finder.castView(finder.findRequiredView(source, R.id.re_location, "field 'reLocation'"), R.id.re_location, "field 'reLocation'");
    target.recruitLocalLv = finder.castView(finder.findRequiredView(source, R.id.recruit_local_lv, "field 'recruitLocalLv'"), R.id.recruit_local_lv, "field 'recruitLocalLv'");
    // The shared view variable is reassigned here, so the second listener goes on the location row
    // and not on the back button.
    view = finder.findRequiredView(source, R.id.re_location_ll, "field 'reLocationLl' and method 'onClick'");
    target.reLocationLl = finder.castView(view, R.id.re_location_ll, "field 'reLocationLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the single onClick can switch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recruitLocalBack = null;
    target.reLocation = null;
    target.recruitLocalLv = null;
    target.reLocationLl = null;
  }
}
