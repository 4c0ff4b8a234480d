package com.cynezo.app.newclassrooms.base;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * Screen measures used by the toolbar screens.
 */
public class Utils {

    /**
     * Height of the action bar of the context's theme, in pixels.
     */
    public static int getToolbarHeight(Context context) {
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return toolbarHeight;
    }
}
