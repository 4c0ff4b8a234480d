/*
 * Binds NeedWebActivity's view fields by id and routes clicks on the back, title, share and tlphll
 * views to its onViewClicked. bind looks each view up as required, casts it to the field's type
 * and attaches listeners, and unbind clears every bound field.
 */
package com.cynezo.app.need.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class NeedWebActivity$$ViewBinder<T extends NeedWebActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object source) {

        View view;
        // 返回
        view = (View) finder.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onViewClicked'");
        t.baseBack = (ImageView) finder.castView(view, R.id.base_back, "field 'baseBack'");
        // The debouncing listener drops rapid repeated clicks before delegating to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onViewClicked(p0);
            }

        });

        // 标题
        view = (View) finder.findRequiredView(source, R.id.base_title, "field 'baseTitle' and method 'onViewClicked'");
        t.baseTitle = (TextView) finder.castView(view, R.id.base_title, "field 'baseTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onViewClicked(p0);
            }

        });

        // 学时查询标题栏
        view = (View) finder.findRequiredView(source, R.id.xscx_title, "field 'xscx_title'");
        // The two alternate header titles are bound without a click listener; only their
        // visibility changes at runtime.
        t.xscx_title = (TextView) finder.castView(view, R.id.xscx_title, "field 'xscx_title'");

        // 排行标题栏
        view = (View) finder.findRequiredView(source, R.id.tlph_title, "field 'tlph_title'");
        t.tlph_title = (TextView) finder.castView(view, R.id.tlph_title, "field 'tlph_title'");

        // 网页
        view = (View) finder.findRequiredView(source, R.id.web_need, "field 'webNeed'");
        t.webNeed = (WebView) finder.castView(view, R.id.web_need, "field 'webNeed'");

        // 分享
        view = (View) finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        t.share = (ImageView) finder.castView(view, R.id.share, "field 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onViewClicked(p0);
            }

        });

        // 进度条
        view = (View) finder.findRequiredView(source, R.id.web_progressBar, "field 'webProgressBar'");
        t.webProgressBar = (ProgressBar) finder.castView(view, R.id.web_progressBar, "field 'webProgressBar'");

        // tlphll is bound as a LinearLayout and clicks on it also go to onViewClicked, which loads
        // a second page.
        view = (View) finder.findRequiredView(source, R.id.tlphll, "field 'tlphll' and method 'onViewClicked'");
        t.tlphll = (LinearLayout) finder.castView(view, R.id.tlphll, "field 'tlphll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onViewClicked(p0);
            }

        });
    }

    /**
     * Nulls the same eight fields that bind assigns, so the activity stops holding these views.
     */
    @Override
    public void unbind(T t) {
        t.baseBack = null;
        t.baseTitle = null;
        t.xscx_title = null;
        t.tlph_title = null;
        t.webNeed = null;
        t.share = null;
        t.webProgressBar = null;
        t.tlphll = null;
    }
}
