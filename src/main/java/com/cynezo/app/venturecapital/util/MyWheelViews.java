package com.cynezo.app.venturecapital.util;

import android.content.Context;
import android.util.AttributeSet;

import com.cynezo.app.recruit.widget.MyWheelView;

/**
 * The wheel picker of the project screens; it is the recruit wheel picker under this name.
 */
public class MyWheelViews extends MyWheelView {

    public MyWheelViews(Context context) {
        super(context);
    }

    public MyWheelViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
