/*
 * Binds three views of ActivityFreeCallActivity by resource id and sends clicks on each of them to
 * the activity's single onViewClicked handler. unbind clears the same three fields again.
 */
package com.cynezo.app.newnet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ActivityFreeCallActivity$$ViewBinder<T extends ActivityFreeCallActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found as required, cast into its field on the target, and then given a debouncing
   * listener. The description string names the field and method, so a missing view or a wrong type
   * reports which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv gets a click listener too, even though onViewClicked has no case for its id.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv' and method 'onViewClicked'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wzdl, "field 'wzdl' and method 'onViewClicked'");
    target.wzdl = finder.castView(view, R.id.wzdl, "field 'wzdl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.close = null;
    target.tv = null;
    target.wzdl = null;
  }
}
