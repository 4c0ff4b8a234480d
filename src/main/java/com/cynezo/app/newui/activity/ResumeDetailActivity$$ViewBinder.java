/*
 * Connects ResumeDetailActivity's six view fields to views in the source by id, and routes taps on
 * the ll_resume row to the no-argument onViewClicked(). unbind sets the same six fields back to
 * null.
 */
package com.cynezo.app.newui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class ResumeDetailActivity$$ViewBinder<T extends ResumeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.scTv = finder.castView((View) finder.findRequiredView(source, R.id.sc_tv, "field 'scTv'"), R.id.sc_tv, "field 'scTv'");
    target.ivSendType = finder.castView((View) finder.findRequiredView(source, R.id.iv_send_type, "field 'ivSendType'"), R.id.iv_send_type, "field 'ivSendType'");
    target.tvSendType = finder.castView((View) finder.findRequiredView(source, R.id.tv_send_type, "field 'tvSendType'"), R.id.tv_send_type, "field 'tvSendType'");
    // ll_resume is the only view given a listener; taps on every other bound view are not handled
    // here.
    view = finder.findRequiredView(source, R.id.ll_resume, "field 'llResume' and method 'onViewClicked'");
    target.llResume = finder.castView(view, R.id.ll_resume, "field 'llResume'");
    // The debouncing listener drops a tap that arrives before the main thread has handled the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The field webView is bound to the id web_iv; the field and id names differ.
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.web_iv, "field 'webView'"), R.id.web_iv, "field 'webView'");
    target.tvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
  }

  @Override
  public void unbind(T target) {
    target.scTv = null;
    target.ivSendType = null;
    target.tvSendType = null;
    target.llResume = null;
    target.webView = null;
    target.tvDesc = null;
  }
}
