/*
 * A FrameLayout subclass whose three constructors only pass their arguments to FrameLayout, so it
 * can be built from code, from XML, or from XML with a default style.
 */
package com.cynezo.app.newclassrooms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NewClassRoomHeand extends FrameLayout {

    public NewClassRoomHeand(Context context) {
        super(context);
    }

    public NewClassRoomHeand(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewClassRoomHeand(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
