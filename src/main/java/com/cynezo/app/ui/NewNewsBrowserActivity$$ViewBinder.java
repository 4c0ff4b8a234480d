/*
 * Connects the browser screen's title, back button, share button, top bar and web view to the
 * activity's fields by resource id. The back and share buttons also get a click listener that
 * passes the tapped view to onViewClicked, which tells them apart by id. unbind clears the five
 * fields but leaves the listeners on the views.
 */
package com.cynezo.app.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NewNewsBrowserActivity$$ViewBinder<T extends NewNewsBrowserActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nav_title, "field 'navTitle'");
        target.navTitle = finder.castView(view, R.id.nav_title, "field 'navTitle'");
        view = finder.findRequiredView(source, R.id.btn_navi_back, "field 'btnNaviBack' and method 'onViewClicked'");
        target.btnNaviBack = finder.castView(view, R.id.btn_navi_back, "field 'btnNaviBack'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // posted reset, so a quick double tap on back or share reaches onViewClicked once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.rl_web_top, "field 'rlWebTop'");
        target.rlWebTop = finder.castView(view, R.id.rl_web_top, "field 'rlWebTop'");
        // mWebView is bound here and looked up again by id in the activity's init; both resolve to
        // the same view.
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        target.navTitle = null;
        target.btnNaviBack = null;
        target.btnShare = null;
        target.rlWebTop = null;
        target.mWebView = null;
    }
}
