/*
 * Adds no behaviour; each constructor passes its arguments to the matching super constructor so
 * the view can be built in code or inflated from XML with or without a style.
 */
package com.cynezo.app.company.UI;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像，即 de.hdodenhof.circleimageview.CircleImageView
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
