/*
 * Adds no behaviour of its own. The three constructors forward to FrameLayout, so the view can be
 * built in code, inflated from XML, or given a default style attribute.
 */
package com.cynezo.app.myschool.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the school home screen's tab fragments.
 */
public class MyFrameLayout extends FrameLayout {

    public MyFrameLayout(Context context) {
        super(context);
    }

    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
