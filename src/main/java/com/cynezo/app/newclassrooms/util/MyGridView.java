package com.cynezo.app.newclassrooms.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-height grid of other.UI under the name that the "me" screen and its layout use.
 */
public class MyGridView extends com.cynezo.app.other.UI.MyGridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
