/*
 * Connects an AlreadyAnsweredActivity instance to its layout. bind finds the back button, title
 * and list views by id and casts each into the matching target field, and unbind sets those same
 * three fields to null.
 */
package com.cynezo.app.myschool.questionnaire.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class AlreadyAnsweredActivity$$ViewBinder<T extends AlreadyAnsweredActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.Down_back, "field 'DownBack'");
    target.DownBack = finder.castView(view, R.id.Down_back, "field 'DownBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.recycel, "field 'recycel'");
    target.recycel = finder.castView(view, R.id.recycel, "field 'recycel'");
  }

  @Override
  public void unbind(T target) {
    target.DownBack = null;
    target.title = null;
    target.recycel = null;
  }
}
