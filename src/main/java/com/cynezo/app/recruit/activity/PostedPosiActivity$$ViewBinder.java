/*
 * Binds PostedPosiActivity's back button, recycler list and refresh layout by id, and routes back
 * taps to onClick. unbind clears all three fields.
 */
package com.cynezo.app.recruit.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class PostedPosiActivity$$ViewBinder<T extends PostedPosiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recruit_confirm_back, "field 'recruitConfirmBack' and method 'onClick'");
    target.recruitConfirmBack = finder.castView(view, R.id.recruit_confirm_back, "field 'recruitConfirmBack'");
    // This click listener is debounced, so a rapid second tap is dropped and finish is not
    // requested twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.common_lv, "field 'mListView'"), R.id.common_lv, "field 'mListView'");
    // This is a required lookup: if the layout lacks common_rv, binding fails with an error naming
    // mRefreshLayout instead of leaving the field null.
    target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'"), R.id.common_rv, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recruitConfirmBack = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
