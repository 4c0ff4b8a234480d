/*
 * Binds the five views of the product detail screen: each view is looked up by resource id, cast
 * to its field's type and stored on the target activity. unbind clears the same five fields so
 * that the activity no longer holds them.
 */
package com.cynezo.app.newui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class ExhProductDetailActivity$$ViewBinder<T extends ExhProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the layout, so
    // every listed id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.sc_tv, "field 'scTv'");
    target.scTv = finder.castView(view, R.id.sc_tv, "field 'scTv'");
    view = finder.findRequiredView(source, R.id.sc_iv, "field 'scIv'");
    target.scIv = finder.castView(view, R.id.sc_iv, "field 'scIv'");
    view = finder.findRequiredView(source, R.id.web_iv, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_iv, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
  }

  @Override public void unbind(T target) {
    target.scTv = null;
    target.scIv = null;
    target.webView = null;
    target.tvDesc = null;
    target.ivBg = null;
  }
}
