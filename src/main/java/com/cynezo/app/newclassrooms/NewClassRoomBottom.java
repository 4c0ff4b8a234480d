/*
 * A plain FrameLayout subclass whose three constructors only forward to the superclass, so it can
 * be created in code or inflated from XML.
 */
package com.cynezo.app.newclassrooms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NewClassRoomBottom extends FrameLayout {
    public NewClassRoomBottom(Context context) {
        super(context);
    }

    public NewClassRoomBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewClassRoomBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
