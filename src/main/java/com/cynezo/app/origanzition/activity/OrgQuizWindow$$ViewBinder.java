/*
 * Looks up the quiz window's three views in source, stores them in the target's fields, and routes
 * taps on the count text and the dismiss area to the target's onViewClicked; unbind clears the
 * same fields so the views are no longer held.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class OrgQuizWindow$$ViewBinder<T extends com.cynezo.app.origanzition.activity.OrgQuizWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so the layout must contain
    // every one of these ids.
    view = finder.findRequiredView(source, R.id.num, "field 'num' and method 'onViewClicked'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    // Debounced listener, so quick repeated taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dismiss_linear, "field 'dismissLinear' and method 'onViewClicked'");
    target.dismissLinear = finder.castView(view, R.id.dismiss_linear, "field 'dismissLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.num = null;
    target.dismissLinear = null;
    target.listview = null;
  }
}
