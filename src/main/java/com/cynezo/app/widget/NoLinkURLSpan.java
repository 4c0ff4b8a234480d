/*
 * Keeps a URL attached to text but draws it as black, non-underlined text, and its click does
 * nothing, so link handlers trigger no action.
 */
package com.cynezo.app.widget;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

public class NoLinkURLSpan extends URLSpan {
    public NoLinkURLSpan(Parcel src) {
        super(src);
    }

    public NoLinkURLSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.BLACK);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
    }
}
