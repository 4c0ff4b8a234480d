/*
 * Binds the back button, title, WebView, share button and progress bar of the ad web screen. Back,
 * title and share all route to the target's onViewClicked, which tells them apart by view id.
 * unbind clears all five fields.
 */
package com.cynezo.app.newui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ExhiAdWebActivity$$ViewBinder<T extends ExhiAdWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener ignores rapid repeat taps, so back runs finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    // The title is clickable too, but onViewClicked gives its id no action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView and progress bar are bound as fields only; they are driven from the WebView's
    // clients in initView.
    view = finder.findRequiredView(source, R.id.web_need, "field 'webNeed'");
    target.webNeed = finder.castView(view, R.id.web_need, "field 'webNeed'");
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    // Debouncing here keeps a quick double tap from opening two share sheets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.web_progressBar, "field 'webProgressBar'");
    target.webProgressBar = finder.castView(view, R.id.web_progressBar, "field 'webProgressBar'");
  }

  /**
   * Clearing the fields releases the views, including the WebView, once the screen is unbound.
   */
  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.webNeed = null;
    target.share = null;
    target.webProgressBar = null;
  }
}
