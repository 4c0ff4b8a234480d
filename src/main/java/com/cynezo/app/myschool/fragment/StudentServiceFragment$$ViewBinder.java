/*
 * Binds the back button, the list and the refresh layout from the source into the target fragment.
 * Clicks on back pass through a debouncing listener, which drops rapid repeat clicks, to the
 * fragment's onClick. unbind clears all three fields.
 */
package com.cynezo.app.myschool.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class StudentServiceFragment$$ViewBinder<T extends StudentServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view serves as the field value and as the click source, so the listener is attached
    // after the cast.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_enter_rv, "field 'myEnterRv'");
    target.myEnterRv = finder.castView(view, R.id.my_enter_rv, "field 'myEnterRv'");
    view = finder.findRequiredView(source, R.id.my_refresh, "field 'myRefresh'");
    target.myRefresh = finder.castView(view, R.id.my_refresh, "field 'myRefresh'");
  }

  /**
   * Only the field references are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.myEnterRv = null;
    target.myRefresh = null;
  }
}
