package com.cynezo.app.viewpagerfragment;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image carousel of the landing screen: the ImageCycleView, one page per image key, shown by the
 * listener, with dots at the bottom. pushImageCycle starts turning the pages every few seconds.
 */
public class LoginCycleView extends ImageCycleView {

    public LoginCycleView(Context context) {
        this(context, null);
    }

    public LoginCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts turning the pages.
     */
    public void pushImageCycle() {
        startImageCycle();
    }
}
