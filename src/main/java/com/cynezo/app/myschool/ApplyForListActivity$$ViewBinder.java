/*
 * Attaches the views of an ApplyForListActivity to its fields. bind casts each required view into
 * its field and routes taps on back and bj through debouncing listeners to the activity's onClick.
 * unbind sets all seven fields to null again. The activity must be bound before it reads these
 * fields or fills them with fetched data.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ApplyForListActivity$$ViewBinder<T extends ApplyForListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    // bj is both a field and a click target. It is the second of the two views whose taps reach
    // onClick.
    view = finder.findRequiredView(source, R.id.bj, "field 'bj' and method 'onClick'");
    target.bj = finder.castView(view, R.id.bj, "field 'bj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener. They only display the record the activity fetches.
    target.school = finder.castView(finder.findRequiredView(source, R.id.school, "field 'school'"), R.id.school, "field 'school'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.zw = finder.castView(finder.findRequiredView(source, R.id.zw, "field 'zw'"), R.id.zw, "field 'zw'");
    target.time = finder.castView(finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
  }

  /**
   * Clears the same fields bind set, so the views are not kept past unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.bj = null;
    target.school = null;
    target.name = null;
    target.zw = null;
    target.time = null;
  }
}
