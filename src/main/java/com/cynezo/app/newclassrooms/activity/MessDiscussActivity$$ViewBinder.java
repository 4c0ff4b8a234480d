/*
 * Connects a MessDiscussActivity's back icon and invitation row to its fields and sends clicks on
 * both to target.onClick(View). bind stores the views, and unbind nulls the same two fields.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MessDiscussActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.MessDiscussActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source. The quoted text names the field
    // and method for that error message.
    view = finder.findRequiredView(source, R.id.more_diss_back, "field 'moreDissBack' and method 'onClick'");
    target.moreDissBack = finder.castView(view, R.id.more_diss_back, "field 'moreDissBack'");
    // The debouncing listener passes the click on to the activity, which tells the two views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mess_discuss_ll, "field 'messDiscussLl' and method 'onClick'");
    target.messDiscussLl = finder.castView(view, R.id.mess_discuss_ll, "field 'messDiscussLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped. The listeners attached in bind stay on the views.
    target.moreDissBack = null;
    target.messDiscussLl = null;
  }
}
