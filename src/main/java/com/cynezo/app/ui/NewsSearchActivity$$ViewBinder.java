/*
 * Copies three views from the inflated layout into the matching fields of a NewsSearchActivity,
 * and later clears them. bind looks up each id as a required view and casts it to the field's
 * type. unbind nulls the same three fields.
 */
package com.cynezo.app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;

public class NewsSearchActivity$$ViewBinder<T extends com.cynezo.app.ui.NewsSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView1, "field 'back'");
    target.back = finder.castView(view, R.id.imageView1, "field 'back'");
    view = finder.findRequiredView(source, R.id.common_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.common_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.common_rv, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.common_rv, "field 'mRefreshLayout'");
  }

  /**
   * Nulls the same fields that bind set, so the activity no longer holds references to its views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
