/*
 * Connects ProxyWebShareActivity's fields to views found by id in the source, and routes taps on
 * the back, title and share views to its onViewClicked(View). The activity's fields are only set
 * once bind has run, and unbind clears the same four fields so the activity no longer holds the
 * views.
 */
package com.cynezo.app.newui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ProxyWebShareActivity$$ViewBinder<T extends ProxyWebShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws when the id is missing from the layout; the quoted text only names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // The debouncing listener drops a tap that arrives before the main thread has handled the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // webNeed gets no click listener, so only its field is bound.
    target.webNeed = finder.castView((View) finder.findRequiredView(source, R.id.web_need, "field 'webNeed'"), R.id.web_need, "field 'webNeed'");
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.webNeed = null;
    target.share = null;
  }
}
