/*
 * Binds ChooseOrgActivity's title bar, close area and list from the inflated layout into its
 * fields. A debounced tap on the close area is routed to onViewClicked. unbind clears the same
 * three fields.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ChooseOrgActivity$$ViewBinder<T extends ChooseOrgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails binding, and the quoted
    // text names the field in that error.
    view = finder.findRequiredView(source, R.id.title_ll, "field 'titleLl'");
    target.titleLl = finder.castView(view, R.id.title_ll, "field 'titleLl'");
    view = finder.findRequiredView(source, R.id.close_ll, "field 'closeLl' and method 'onViewClicked'");
    target.closeLl = finder.castView(view, R.id.close_ll, "field 'closeLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
  }

  @Override
  public void unbind(T target) {
    target.titleLl = null;
    target.closeLl = null;
    target.lv = null;
  }
}
