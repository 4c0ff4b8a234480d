/*
 * Fades each page by its distance from the centre and, by cancelling the horizontal swipe offset,
 * makes pages move vertically.
 */
package com.cynezo.app.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * viewpager滑动效果，透明度改变
 */

public class DefaultTransformer implements ViewPager.PageTransformer {
    public static final String TAG = "simple";

    @Override
    public void transformPage(View view, float position) {
        float alpha = 0;

        if (position <= 1 && position >= 0) {
            alpha = 1 - position;
        } else if (position < 0 && position > -1) {
            alpha = position + 1;
        }
        view.setAlpha(alpha);
        // At position 0.25 alpha is 0.75 and the page shifts down a quarter of its height; at or
        // beyond ±1 alpha is 0.
        view.setTranslationX(view.getWidth() * -position);

        view.setTranslationY(position * view.getHeight());
    }


}
