/*
 * Connects PrivateDisscussActivity to its layout. bind finds each of the two required views in
 * source and casts it into the matching activity field. It also sends each view's clicks through a
 * debouncing listener to the activity's onClick. unbind nulls both fields again, and the fields
 * are usable only after bind has run.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import com.cynezo.app.R;

public class PrivateDisscussActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.PrivateDisscussActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_diss_back, "field 'moreDissBack' and method 'onClick'");
    target.moreDissBack = finder.castView(view, R.id.more_diss_back, "field 'moreDissBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mess_discuss_ll, "field 'messDiscussLl' and method 'onClick'");
    target.messDiscussLl = finder.castView(view, R.id.mess_discuss_ll, "field 'messDiscussLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.moreDissBack = null;
    target.messDiscussLl = null;
  }
}
