/*
 * Binds a user row's avatar image, name text and container layout into the holder's ava, name and
 * liner fields. No click handlers are attached here. unbind clears all three fields.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NoStudentAdapterItem$HolderBeginSlider$$ViewBinder<T extends NoStudentAdapterItem.HolderBeginSlider> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ava, "field 'ava'");
    target.ava = finder.castView(view, R.id.ava, "field 'ava'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // liner gets no listener in this binding. Its click handling is attached on every bind by the
    // adapter.
    view = finder.findRequiredView(source, R.id.liner, "field 'liner'");
    target.liner = finder.castView(view, R.id.liner, "field 'liner'");
  }

  @Override
  public void unbind(T target) {
    target.ava = null;
    target.name = null;
    target.liner = null;
  }
}
