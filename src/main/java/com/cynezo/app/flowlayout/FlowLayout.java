package com.cynezo.app.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout of the app's own package: the stand-in's (com.zhy.view.flowlayout) layout pass and tags, under
 * the names that the app's tag screens use.
 */
public class FlowLayout extends com.zhy.view.flowlayout.TagFlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
