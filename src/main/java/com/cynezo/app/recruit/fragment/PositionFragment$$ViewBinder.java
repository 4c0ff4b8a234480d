/*
 * Attaches the six views of PositionFragment from the inflated layout to the fragment's fields,
 * and routes clicks on three of them to the fragment's onClick. bind must run before the fragment
 * touches those fields. unbind clears the fields afterward.
 */
package com.cynezo.app.recruit.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class PositionFragment$$ViewBinder<T extends com.cynezo.app.recruit.fragment.PositionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused, so the looked-up view both fills the field and receives
    // the listener. The description string goes into the error raised when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.recruit_position_local, "field 'recruitPositionLocal' and method 'onClick'");
    target.recruitPositionLocal = finder.castView(view, R.id.recruit_position_local, "field 'recruitPositionLocal'");
    // The debouncing wrapper drops rapid repeat clicks. The three listeners all call the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recruit_position_back, "field 'recruitPositionBack' and method 'onClick'");
    target.recruitPositionBack = finder.castView(view, R.id.recruit_position_back, "field 'recruitPositionBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are only assigned to fields and get no click listener.
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.common_lv, "field 'mListView'"), R.id.common_lv, "field 'mListView'");
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'"), R.id.common_rv, "field 'mRefreshLayout'");
    target.tv_typename = finder.castView(finder.findRequiredView(source, R.id.tv_typename, "field 'tv_typename'"), R.id.tv_typename, "field 'tv_typename'");
    view = finder.findRequiredView(source, R.id.ll_search_posi, "field 'll_search_posi' and method 'onClick'");
    target.ll_search_posi = finder.castView(view, R.id.ll_search_posi, "field 'll_search_posi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled. Listeners stay attached to the views, and any later
    // use of these fields in the fragment will see null.
    target.recruitPositionLocal = null;
    target.recruitPositionBack = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.tv_typename = null;
    target.ll_search_posi = null;
  }
}
