/*
 * Binds the activity's quiz_linear_bottom view into its quizLinearBottom field, failing if the
 * layout has no such id. unbind clears the field so the activity no longer holds the view.
 */
package com.cynezo.app.myschool.quiz;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class CreateQuizAllListActivity$$ViewBinder<T extends com.cynezo.app.myschool.quiz.CreateQuizAllListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.quiz_linear_bottom, "field 'quizLinearBottom'");
    target.quizLinearBottom = (LinearLayout) finder.castView(view, R.id.quiz_linear_bottom, "field 'quizLinearBottom'");
  }

  @Override
  public void unbind(T target) {
    target.quizLinearBottom = null;
  }
}
