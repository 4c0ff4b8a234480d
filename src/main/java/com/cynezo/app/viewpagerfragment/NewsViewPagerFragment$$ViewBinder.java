/*
 * Binds NewsViewPagerFragment's two image views: bind finds each required view by id and casts it
 * into the target's field, and unbind sets both fields back to null so they stop holding the
 * views.
 */
package com.cynezo.app.viewpagerfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class NewsViewPagerFragment$$ViewBinder<T extends com.cynezo.app.viewpagerfragment.NewsViewPagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error findRequiredView reports when the id is missing.
    view = finder.findRequiredView(source, R.id.btn_channel_edit, "field 'btnChannelEdit'");
    target.btnChannelEdit = finder.castView(view, R.id.btn_channel_edit, "field 'btnChannelEdit'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
  }

  @Override
  public void unbind(T target) {
    target.btnChannelEdit = null;
    target.imgSearch = null;
  }
}
