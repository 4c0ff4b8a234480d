/*
 * Stores one boolean per guide tag in the private guide_page preferences file.
 */
package com.cynezo.app.newclassrooms.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which guide pages were already shown, one flag per page tag.
 */
public class GuidePageManager {

    private static final String FILE_NAME = "guide_page";

    public static boolean hasNotShowed(Context context, String tag) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A tag never written reads false, so a new guide counts as not yet shown.
        return !sp.getBoolean(tag, false);
    }

    public static void setHasShowedGuidePage(Context context, String tag, boolean showed) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply writes the flag in the background, while the in-memory value updates at once.
        sp.edit().putBoolean(tag, showed).apply();
    }
}
