/*
 * Attaches the question text view and its clickable container from a question search row to
 * UserQuestionAdapter.CommonHolder when the holder is built, and clears both fields in unbind.
 * Both ids must be present in the row layout.
 */
package com.cynezo.app.other.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class UserQuestionAdapter$CommonHolder$$ViewBinder<T extends UserQuestionAdapter.CommonHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ans_title, "field 'ansTitle'");
    target.ansTitle = finder.castView(view, R.id.ans_title, "field 'ansTitle'");
    view = finder.findRequiredView(source, R.id.ans_switch, "field 'ansSwitch'");
    target.ansSwitch = finder.castView(view, R.id.ans_switch, "field 'ansSwitch'");
  }

  @Override public void unbind(T target) {
    target.ansTitle = null;
    target.ansSwitch = null;
  }
}
