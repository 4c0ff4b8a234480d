/*
 * Binds the header text and the nested RecyclerView of a grouped row into the holder's textTop and
 * recycelLv fields. unbind clears both.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NoStudentAdapter$HolderBeginSlider$$ViewBinder<T extends NoStudentAdapter.HolderBeginSlider> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_top, "field 'textTop'");
    target.textTop = finder.castView(view, R.id.text_top, "field 'textTop'");
    // The view with id recycler is stored in the field named recycelLv.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycelLv'");
    target.recycelLv = finder.castView(view, R.id.recycler, "field 'recycelLv'");
  }

  @Override
  public void unbind(T target) {
    target.textTop = null;
    target.recycelLv = null;
  }
}
