/*
 * Binds the four views of the web page screen into an EncoShareWebActivity and routes clicks on
 * the back, title and share views to its onViewClicked method. Each listener is a ButterKnife
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind nulls the four fields and
 * leaves the listeners attached to the views.
 */
package com.cynezo.app.need.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class EncoShareWebActivity$$ViewBinder<T extends EncoShareWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
    target.baseBack = finder.castView(view, R.id.base_back, "field 'baseBack'");
    // target is final so the anonymous listener can call back into the activity; p0 is the clicked
    // view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
    target.baseTitle = finder.castView(view, R.id.base_title, "field 'baseTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView is only stored; it gets no click listener.
    view = finder.findRequiredView(source, R.id.web_need, "field 'webNeed'");
    target.webNeed = finder.castView(view, R.id.web_need, "field 'webNeed'");
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.baseBack = null;
    target.baseTitle = null;
    target.webNeed = null;
    target.share = null;
  }
}
