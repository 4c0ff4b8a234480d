/*
 * Binds LuckBroswerActivity's back button and web view from the layout by id, and routes
 * back-button taps to its onClick. unbind clears both fields so the activity no longer holds the
 * views.
 */
package com.cynezo.app.recruit.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class LuckBroswerActivity$$ViewBinder<T extends LuckBroswerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.luck_post_back, "field 'luckPostBack' and method 'onClick'");
    target.luckPostBack = finder.castView(view, R.id.luck_post_back, "field 'luckPostBack'");
    // Debounced, so taps that come in quick succession after the first are dropped before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.webView = finder.castView(finder.findRequiredView(source, R.id.luck_wv, "field 'webView'"), R.id.luck_wv, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.luckPostBack = null;
    target.webView = null;
  }
}
