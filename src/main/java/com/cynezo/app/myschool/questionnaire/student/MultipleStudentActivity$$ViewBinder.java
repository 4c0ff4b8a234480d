/*
 * Wires click handling for MultipleStudentActivity. bind finds the next, last and close views by
 * id and gives each one a listener that passes the tapped view to the activity's onClick, which
 * tells the three apart by id. Nothing is stored on the target, so unbind has nothing to clear.
 */
package com.cynezo.app.myschool.questionnaire.student;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MultipleStudentActivity$$ViewBinder<T extends MultipleStudentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.next, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener drops repeat taps that land before the first one has
    // been handled, so a quick double tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.last, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
