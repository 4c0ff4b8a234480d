/*
 * Attaches the views of an ApplyForActivity to its fields. bind looks up each required view by id
 * in the source, casts it into the matching field, and sends taps on the back and btn_over views
 * through a debouncing listener to the activity's single onClick. unbind sets the same seven
 * fields back to null so the activity stops holding the views. bind has to run before the activity
 * reads any of these fields.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ApplyForActivity$$ViewBinder<T extends ApplyForActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument is the description ButterKnife puts in its error if the id is missing from
    // the layout. It names both the field and the click method because this one view serves both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops taps that arrive too soon after one it has already passed
    // on, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.school = finder.castView(finder.findRequiredView(source, R.id.school, "field 'school'"), R.id.school, "field 'school'");
    target.zw = finder.castView(finder.findRequiredView(source, R.id.zw, "field 'zw'"), R.id.zw, "field 'zw'");
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onClick'");
    target.btnOver = finder.castView(view, R.id.btn_over, "field 'btnOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind set. No click listeners are removed here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.name = null;
    target.phone = null;
    target.school = null;
    target.zw = null;
    target.btnOver = null;
  }
}
