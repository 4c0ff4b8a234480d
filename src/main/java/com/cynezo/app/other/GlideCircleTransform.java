/*
 * Only forwards the context to the widget version, so this package can use the transform under its
 * short name.
 */
package com.cynezo.app.other;

import android.content.Context;

/**
 * Glide 圆形裁剪，与 widget.GlideCircleTransform 相同
 */
public class GlideCircleTransform extends com.cynezo.app.widget.GlideCircleTransform {

    public GlideCircleTransform(Context context) {
        super(context);
    }
}
