/*
 * Binds ChoujiangActivity's layout views to its fields and sends clicks on the close area and
 * share button to its onViewClicked. bind finds each id in the source, fails if any is missing,
 * and casts the view to the field's type. unbind clears the same six fields so the views are not
 * held after unbinding.
 */
package com.cynezo.app.choujiang;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

/**
 * The type bound lets this binder fill the package-visible fields of ChoujiangActivity or any
 * subclass of it.
 */
public class ChoujiangActivity$$ViewBinder<T extends com.cynezo.app.choujiang.ChoujiangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    // The debouncing base ignores rapid repeat taps, then forwards to the shared onViewClicked,
    // which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_web_top, "field 'rlWebTop'");
    target.rlWebTop = finder.castView(view, R.id.rl_web_top, "field 'rlWebTop'");
    view = finder.findRequiredView(source, R.id.web_progress, "field 'webProgress'");
    target.webProgress = finder.castView(view, R.id.web_progress, "field 'webProgress'");
    // The resource id is spelled webViw; it must match the layout's id, not the field name.
    view = finder.findRequiredView(source, R.id.webViw, "field 'webview'");
    target.webview = finder.castView(view, R.id.webViw, "field 'webview'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.finish = null;
    target.btnShare = null;
    target.rlWebTop = null;
    target.webProgress = null;
    target.webview = null;
  }
}
