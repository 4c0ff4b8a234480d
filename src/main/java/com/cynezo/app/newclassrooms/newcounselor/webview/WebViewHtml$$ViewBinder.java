/*
 * Connects WebViewHtml's six @Bind fields, share included, to views in its layout and clears them
 * again. bind finds each id through the ButterKnife finder, casts the view to the field's type
 * where needed, and assigns it to the target. unbind nulls the same six fields so the activity no
 * longer holds its views.
 */
package com.cynezo.app.newclassrooms.newcounselor.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynezo.app.R;

public class WebViewHtml$$ViewBinder<T extends WebViewHtml> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with a message naming the quoted field, so the
        // layout must define title, view_line, linearLayout2, imageView1, webview and share.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'titlenew'");
        target.titlenew = finder.castView(view, R.id.title, "field 'titlenew'");
        view = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
        view = (View) finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
        target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");
        view = (View) finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
        target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
        view = (View) finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = (View) finder.findRequiredView(source, R.id.share, "field 'share'");
        target.share = finder.castView(view, R.id.share, "field 'share'");
    }

    @Override
    public void unbind(T target) {
        // Matches bind field for field. A field added to bind needs a matching null here.
        target.titlenew = null;
        target.viewLine = null;
        target.linearLayout2 = null;
        target.imageView1 = null;
        target.webview = null;
        target.share = null;
    }
}
