/*
 * Provides the pair of animators that grow an item view from half size to full size on both axes.
 * They animate the view's scaleX and scaleY properties, so the view ends at its normal scale of 1.
 */
package com.cynezo.app.company.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 条目出现时从一半大小放大到原大小。
 */
public class ScaleInAnimation implements BaseAnimation {
    /**
     * Starting scale for both axes. 0.5 means the item begins at half its width and half its
     * height.
     */
    private static final float DEFAULT_SCALE_FROM = .5f;

    @Override
    public Animator[] getAnimators(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", DEFAULT_SCALE_FROM, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", DEFAULT_SCALE_FROM, 1f);
        return new ObjectAnimator[]{scaleX, scaleY};
    }
}
