package com.cynezo.app.newactivity.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class DisplayUtil {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
