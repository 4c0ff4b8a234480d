/*
 * Binds the thirteen view fields of WebViewActivity to the views with matching resource IDs, and
 * clears them again on unbind. The bind and unbind methods must cover the same set of fields.
 */
package com.cynezo.app.newui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class WebViewActivity$$ViewBinder<T extends com.cynezo.app.newui.activity.WebViewActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls works the same way. findRequiredView looks up the ID inside source and
   * throws if no view has that ID, using the quoted field description in the message. castView
   * then casts the view to the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each found view is stored in the target right
    // away.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_map, "field 'tvMap'");
    target.tvMap = finder.castView(view, R.id.tv_map, "field 'tvMap'");
    view = finder.findRequiredView(source, R.id.tv_list, "field 'tvList'");
    target.tvList = finder.castView(view, R.id.tv_list, "field 'tvList'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'");
    target.llTip = finder.castView(view, R.id.ll_tip, "field 'llTip'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.rl_web, "field 'rl_web'");
    target.rl_web = finder.castView(view, R.id.rl_web, "field 'rl_web'");
    // The resource ID and the field name differ here (relative_free_clock vs re_FreeClock). The
    // message quotes the Java field, so an error points to the field.
    view = finder.findRequiredView(source, R.id.relative_free_clock, "field 're_FreeClock'");
    target.re_FreeClock = finder.castView(view, R.id.relative_free_clock, "field 're_FreeClock'");
    view = finder.findRequiredView(source, R.id.txt_wim, "field 'txtWim'");
    target.txtWim = finder.castView(view, R.id.txt_wim, "field 'txtWim'");
    // Here too the message names the field txtTimeFreeLearning, not the ID time_free_learning.
    view = finder.findRequiredView(source, R.id.time_free_learning, "field 'txtTimeFreeLearning'");
    target.txtTimeFreeLearning = finder.castView(view, R.id.time_free_learning, "field 'txtTimeFreeLearning'");
    view = finder.findRequiredView(source, R.id.txt_promptly, "field 'txtpromptly'");
    target.txtpromptly = finder.castView(view, R.id.txt_promptly, "field 'txtpromptly'");

  }

  /**
   * Sets to null every field that bind filled, so the target no longer holds its views. Any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(final T target) {
    target.title = null;
    target.tvMap = null;
    target.tvList = null;
    target.ivBack = null;
    target.webview = null;
    target.recyclerview = null;
    target.llTip = null;
    target.tvTip = null;
    target.rl_web = null;
    target.re_FreeClock = null;
    target.txtWim = null;
    target.txtTimeFreeLearning = null;
    target.txtpromptly = null;
  }
}
