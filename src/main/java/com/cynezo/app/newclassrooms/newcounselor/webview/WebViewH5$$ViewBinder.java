/*
 * Connects WebViewH5's five @Bind fields to views in its layout and clears them again. bind finds
 * each id in the source, casts the view where the field type needs it, and stores it on the
 * target. unbind nulls the same fields.
 */
package com.cynezo.app.newclassrooms.newcounselor.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class WebViewH5$$ViewBinder<T extends WebViewH5> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the quoted field if the id is absent, so
        // each of these five ids must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
        view = (View) finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
        target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
        view = (View) finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
        target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
        view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    }

    /**
     * Clears the same five fields that bind set, and in the same order. Any field added to bind
     * needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.viewLine = null;
        target.linearLayout2 = null;
        target.imageView1 = null;
        target.webview = null;
    }
}
