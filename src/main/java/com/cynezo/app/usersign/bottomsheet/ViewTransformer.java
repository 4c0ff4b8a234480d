package com.cynezo.app.usersign.bottomsheet;

import android.view.View;

/**
 * Interface for defining a ViewTransformer, which is responsible for animating the background
 * content of a bottom sheet.
 */
public interface ViewTransformer {

    /**
     * Allows the implementor to transform the bottom sheet's background content. For example, drag
     * the background content along with the sheet, make it scale up or down, change its rotation,
     * etc.
     *
     * @param progress        Range of 0 to translationY. 0 indicates most expanded and
     *                        translation indicates most collapsed.
     * @param translationY    The current Y translation of the sheet, relative to most expanded.
     * @param dismissDistance The Y translation of the most collapsed sheet, relative to most
     *                        expanded.
     * @param bottomSheet     The bottom sheet being animated.
     * @param peekedView      The view of the background content.
     */
    void transformView(float progress, float translationY, float dismissDistance,
            BottomSheetLayout bottomSheet, View peekedView);

    /**
     * Provides the alpha with which the dimmed background is drawn.
     * @param progress        Range of 0 to translationY. 0 indicates most expanded and
     *                        translation indicates most collapsed.
     * @param translationY    The current Y translation of the sheet, relative to most expanded.
     * @param dismissDistance The Y translation of the most collapsed sheet, relative to most
     *                        expanded.
     * @param bottomSheet     The bottom sheet being animated.
     * @param peekedView      The view of the background content.
     */
    float getDimAlpha(float progress, float translationY, float dismissDistance,
            BottomSheetLayout bottomSheet, View peekedView);
}
