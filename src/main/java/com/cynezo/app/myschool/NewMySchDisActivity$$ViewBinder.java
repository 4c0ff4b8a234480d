/*
 * Connects the annotated fields of NewMySchDisActivity to views in its layout, and later releases
 * them. bind looks up each id through the Finder and casts the view into the matching field. For
 * the back button and the create button it also installs a debouncing listener that forwards the
 * click to the activity's onClick. unbind nulls the same four fields, so the fields are not meant
 * to be used after it runs.
 */
package com.cynezo.app.myschool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewMySchDisActivity$$ViewBinder<T extends com.cynezo.app.myschool.NewMySchDisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method, and it is used in the error that
    // findRequiredView raises when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.create_interview_back, "field 'createInterviewBack' and method 'onClick'");
    target.createInterviewBack = finder.castView(view, R.id.create_interview_back, "field 'createInterviewBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.createDiscuss, "field 'createDiscuss' and method 'onClick'");
    target.createDiscuss = finder.castView(view, R.id.createDiscuss, "field 'createDiscuss'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listview and swiperefreshlayout are bound without click listeners; the activity sets up
    // their item clicks and refresh callbacks itself in initView.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
    target.swiperefreshlayout = finder.castView(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    target.createInterviewBack = null;
    target.createDiscuss = null;
    target.listview = null;
    target.swiperefreshlayout = null;
  }
}
