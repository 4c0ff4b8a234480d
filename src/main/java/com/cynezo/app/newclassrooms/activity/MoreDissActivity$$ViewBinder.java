/*
 * Connects a MoreDissActivity's back icon, RecyclerView, RecyclerRefreshLayout and submit row to
 * its fields. Clicks on the back icon and the submit row both go to target.onClick(View), which
 * tells them apart by id. unbind nulls all four fields.
 */
package com.cynezo.app.newclassrooms.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class MoreDissActivity$$ViewBinder<T extends com.cynezo.app.newclassrooms.activity.MoreDissActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.more_diss_back, "field 'moreDissBack' and method 'onClick'");
    target.moreDissBack = finder.castView(view, R.id.more_diss_back, "field 'moreDissBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list and the refresh layout are only stored. The activity sets their listeners.
    view = finder.findRequiredView(source, R.id.recommend_tea_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.recommend_tea_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.recommend_tea_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.recommend_tea_rv, "field 'mRefreshLayout'");
    // The submit row shares the back icon's handler. Both must stay in the target's @OnClick id
    // list for its switch to handle them.
    view = finder.findRequiredView(source, R.id.submit_linear, "field 'submitLinear' and method 'onClick'");
    target.submitLinear = finder.castView(view, R.id.submit_linear, "field 'submitLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared. The listeners stay on the views.
    target.moreDissBack = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.submitLinear = null;
  }
}
