/*
 * Scales pager pages by their offset from the centre. Position 0 is the centred page, -1 is one
 * page to the left and 1 is one page to the right. Between these, scale runs linearly from 1 down
 * to mMinScale, and the pivot moves toward the edge nearer the centre, so side pages shrink toward
 * the middle page.
 */
package com.cynezo.app.newclassrooms.viewpagerutil;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transformer for card pagers that show their neighbours: the centred page is full size and
 * the pages beside it shrink to MIN_SCALE as they move away.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float DEFAULT_MIN_SCALE = 0.85f;
    private static final float DEFAULT_CENTER = 0.5f;

    private float mMinScale = DEFAULT_MIN_SCALE;

    public ScaleInTransformer() {
    }

    public ScaleInTransformer(float minScale) {
        this.mMinScale = minScale;
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        // The pivot starts at the centre. Integer division rounds odd sizes down by half a pixel.
        view.setPivotY(pageHeight / 2);
        view.setPivotX(pageWidth / 2);
        // Pages more than one page to the left stay at the minimum scale, pivoted on their right
        // edge.
        if (position < -1) {
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) {
            if (position < 0) {
                // With min 0.85 at position -0.5, the scale is 0.5 × 0.15 + 0.85 = 0.925 and the
                // pivot is 0.75 of the width. At -1 it is 0.85 with the pivot at the right edge.
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * (DEFAULT_CENTER + (DEFAULT_CENTER * -position)));
            } else {
                // At position 0.5 the scale is 0.925 and the pivot is 0.25 of the width; at 1 it
                // is 0.85 with the pivot at the left edge; at 0 it is full size and centred.
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                view.setPivotX(pageWidth * ((1 - position) * DEFAULT_CENTER));
            }
        } else {
            // Pages beyond one page to the right stay at the minimum scale, pivoted on their left
            // edge.
            view.setPivotX(0);
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
        }
    }
}
