package com.cynezo.app.usersign.bottomsheet;

import android.view.View;

/**
 * Abstract implementation of ViewTransformer. Subclasses implement
 * <code>transformView</code> to get custom transformation to the background content.
 */
public abstract class BaseViewTransformer implements ViewTransformer {

    public static final float MAX_DIM_ALPHA = 0.7f;

    @Override
    public float getDimAlpha(float progress, float translationY, float dismissDistance,
            BottomSheetLayout bottomSheet, View peekedView) {
        // Maps progress/translationY onto 0..MAX_DIM_ALPHA; progress 50 with translationY 100
        // gives 0.35.
        return (progress / translationY) * MAX_DIM_ALPHA;
    }

}
