/*
 * Connects the views of a BaiTuanPkWebActivity layout to its fields and routes clicks on the back
 * area and share button to its onViewClicked handler. bind must run after the layout is inflated,
 * because every lookup is required and fails when its id is absent. unbind clears the same five
 * fields, so the activity stops holding the views.
 */
package com.cynezo.app.need;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynezo.app.R;

public class BaiTuanPkWebActivity$$ViewBinder<T extends BaiTuanPkWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The back area and the share button each get a debouncing listener, which ignores repeat
        // clicks that arrive in quick succession. Both forward to the same onViewClicked, which
        // tells them apart by view id.
        view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
        target.finish = finder.castView(view, R.id.finish, "field 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.webViw, "field 'webview'");
        target.webview = finder.castView(view, R.id.webViw, "field 'webview'");
        view = finder.findRequiredView(source, R.id.web_progress, "field 'webProgress'");
        target.webProgress = finder.castView(view, R.id.web_progress, "field 'webProgress'");
    }

    @Override public void unbind(T target) {
        target.title = null;
        target.finish = null;
        target.btnShare = null;
        target.webview = null;
        target.webProgress = null;
    }
}
