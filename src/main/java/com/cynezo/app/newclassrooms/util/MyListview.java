package com.cynezo.app.newclassrooms.util;

import android.content.Context;
import android.util.AttributeSet;

import com.cynezo.app.widget.MyListView;

/**
 * The full-height list of widget.MyListView under the name that the discussion editor uses.
 */
public class MyListview extends MyListView {
    public MyListview(Context context) {
        super(context);
    }

    public MyListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
