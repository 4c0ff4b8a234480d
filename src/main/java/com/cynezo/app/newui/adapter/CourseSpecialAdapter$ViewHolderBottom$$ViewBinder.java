/*
 * Binds the bottom-row holder's WebView and container to views found by id in its layout, casting
 * each to the field's type, and sets both fields back to null on unbind.
 */
package com.cynezo.app.newui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CourseSpecialAdapter$ViewHolderBottom$$ViewBinder<T extends CourseSpecialAdapter.ViewHolderBottom> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_wv, "field 'courseWv'");
    target.courseWv = finder.castView(view, R.id.course_wv, "field 'courseWv'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  @Override
  public void unbind(T target) {
    target.courseWv = null;
    target.llBottom = null;
  }
}
