/*
 * Binds the back button, the XRecyclerView, the title and empty-state text views, and the
 * empty-state container of UserDynamicActivity to its fields. It routes debounced clicks on back
 * to onViewClicked, and unbind clears all five fields.
 */
package com.cynezo.app.origanzition.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UserDynamicActivity$$ViewBinder<T extends UserDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout. Of the five views, only back
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'emptyTv'");
    target.emptyTv = finder.castView(view, R.id.empty_tv, "field 'emptyTv'");
    view = finder.findRequiredView(source, R.id.emptyll, "field 'emptyll'");
    target.emptyll = finder.castView(view, R.id.emptyll, "field 'emptyll'");
  }

  /**
   * Nulls each bound field so the activity no longer references views from its old layout.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.rv = null;
    target.titleTv = null;
    target.emptyTv = null;
    target.emptyll = null;
  }
}
