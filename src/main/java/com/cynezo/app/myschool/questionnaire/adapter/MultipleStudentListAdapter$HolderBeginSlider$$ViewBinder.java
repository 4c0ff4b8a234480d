/*
 * Binds the student row holder's views from a row layout. Each view is found by id in the source,
 * cast, and stored in the matching holder field. The lin_item view also gets a click listener that
 * calls the holder's onClick. unbind clears every field that bind set.
 */
package com.cynezo.app.myschool.questionnaire.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MultipleStudentListAdapter$HolderBeginSlider$$ViewBinder<T extends MultipleStudentListAdapter.HolderBeginSlider> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the inflated row
    // layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.publish_off, "field 'publishOff'");
    target.publishOff = finder.castView(view, R.id.publish_off, "field 'publishOff'");
    view = finder.findRequiredView(source, R.id.publish_on, "field 'publishOn'");
    target.publishOn = finder.castView(view, R.id.publish_on, "field 'publishOn'");
    view = finder.findRequiredView(source, R.id.more, "field 'more'");
    target.more = finder.castView(view, R.id.more, "field 'more'");
    view = finder.findRequiredView(source, R.id.lin_item, "field 'linItem' and method 'onClick'");
    target.linItem = finder.castView(view, R.id.lin_item, "field 'linItem'");
    // The debouncing listener ignores a click that comes in quick succession after another, so a
    // fast double tap on the row reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    ;
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row views. Any use of these fields
    // after unbind sees null.
    target.title = null;
    target.time = null;
    target.publishOff = null;
    target.publishOn = null;
    target.more = null;
    target.linItem = null;
  }
}
