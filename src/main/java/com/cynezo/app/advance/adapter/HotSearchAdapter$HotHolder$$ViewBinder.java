/*
 * Binds the three views of a HotSearchAdapter.HotHolder by resource id and clears them again. bind
 * looks up each required view in source and casts it to the field's type. The quoted field name
 * goes into the message ButterKnife raises when a view is missing. unbind nulls the same three
 * fields so the holder stops referencing the views.
 */
package com.cynezo.app.advance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class HotSearchAdapter$HotHolder$$ViewBinder<T extends HotSearchAdapter.HotHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_logo, "field 'hotLogo'");
    target.hotLogo = finder.castView(view, R.id.hot_logo, "field 'hotLogo'");
    view = finder.findRequiredView(source, R.id.hot_title, "field 'hotTitle'");
    target.hotTitle = finder.castView(view, R.id.hot_title, "field 'hotTitle'");
    view = finder.findRequiredView(source, R.id.ll_hot, "field 'll_hot'");
    target.ll_hot = finder.castView(view, R.id.ll_hot, "field 'll_hot'");
  }

  @Override public void unbind(T target) {
    target.hotLogo = null;
    target.hotTitle = null;
    target.ll_hot = null;
  }
}
