/*
 * Applies a font file from the app's assets to TextViews, optionally setting a text color and text
 * first. The color overloads hand off to setTypeface. The text overloads resolve string resources
 * and end in setTypeface(TextView), which loads the font through getTypeface on each call.
 */
package com.cynezo.app.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.cynezo.app.AppContext;

public class TypefaceUtils {

    /**
     * Creates a new Typeface from the asset on every call; nothing is cached.
     */
    private static Typeface getTypeface() {
        return Typeface.createFromAsset(AppContext.getInstance().getAssets(), "fontawesome-webfont.ttf");
    }

    public static void setTypefaceWithColor(TextView textView, int textId, String resourceColorString) {
        try {
            // Color.parseColor throws on text it cannot parse. The error is ignored, the previous
            // color stays, and the typeface is still applied.
            textView.setTextColor(Color.parseColor(resourceColorString));
        } catch (Exception ignore) {

        }
        setTypeface(textView, textId);
    }

    public static void setTypefaceWithColor(TextView textView, int textId, int resId) {
        textView.setTextColor(AppContext.getInstance().getResources().getColor(resId));
        setTypeface(textView, textId);
    }

    public static void setTypefaceWithColor(TextView textView, int resId) {
        textView.setTextColor(AppContext.getInstance().getResources().getColor(resId));
        setTypeface(textView);
    }

    public static void setTypefaceWithColor(TextView textView, String resourceColorString) {
        try {
            textView.setTextColor(Color.parseColor(resourceColorString));
        } catch (Exception ignore) {

        }
        setTypeface(textView);
    }

    public static void setTypeface(TextView view, int textResId) {
        setTypeface(view, AppContext.getInstance().getString(textResId));
    }

    public static void setTypeface(TextView view, String text) {
        // Empty text, as judged by StringUtils.isEmpty, leaves both the text and the typeface
        // unchanged, so the text overloads do nothing for an empty resource string.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        view.setText(text);
        setTypeface(view);
    }

    public static void setTypeFaceWithText(TextView view, int StrId, String text) {
        // A resource string "A" and text "B" become "A B", which then goes through the empty check
        // in setTypeface.
        String strMag2 = AppContext.getInstance().getResources().getString(StrId) + " " + text;
        setTypeface(view, strMag2);
    }

    public static void setTypeface(TextView view) {
        view.setTypeface(getTypeface());
    }
}
