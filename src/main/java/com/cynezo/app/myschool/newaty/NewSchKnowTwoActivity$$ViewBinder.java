/*
 * Binds the views of a NewSchKnowTwoActivity to its fields and wires its click handlers. bind
 * looks up each view by id in source, casts it and stores it on the target. base_back and
 * upLoadData also get a click listener that forwards to the single onViewClicked method, which
 * tells them apart by view id. unbind nulls the same seven fields, so the activity keeps no view
 * references after unbinding.
 */
package com.cynezo.app.myschool.newaty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewSchKnowTwoActivity$$ViewBinder<T extends NewSchKnowTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // goes into that error message. One lookup serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back or upload reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTitle = finder.castView(finder.findRequiredView(source, R.id.base_title, "field 'baseTitle'"), R.id.base_title, "field 'baseTitle'");
    target.baseRlTitle = finder.castView(finder.findRequiredView(source, R.id.base_rl_title, "field 'baseRlTitle'"), R.id.base_rl_title, "field 'baseRlTitle'");
    target.lineNull = finder.castView(finder.findRequiredView(source, R.id.line_null, "field 'lineNull'"), R.id.line_null, "field 'lineNull'");
    target.fragmentRecyclerview = finder.castView(finder.findRequiredView(source, R.id.fragment_recyclerview, "field 'fragmentRecyclerview'"), R.id.fragment_recyclerview, "field 'fragmentRecyclerview'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.upLoadData, "field 'upLoadData' and method 'onViewClicked'");
    target.upLoadData = finder.castView(view, R.id.upLoadData, "field 'upLoadData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields set in bind; a field added there needs a matching line here.
    target.baseBack = null;
    target.baseTitle = null;
    target.baseRlTitle = null;
    target.lineNull = null;
    target.fragmentRecyclerview = null;
    target.swipeRefreshLayout = null;
    target.upLoadData = null;
  }
}
