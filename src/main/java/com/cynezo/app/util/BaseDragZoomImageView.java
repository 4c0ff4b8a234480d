/*
 * Subclasses PhotoView without adding behaviour, so dragging and pinch-zoom come from that
 * library. Each constructor only forwards to the matching superclass constructor.
 */
package com.cynezo.app.util;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * 可拖动、双指缩放的图片（文档页预览）
 */
public class BaseDragZoomImageView extends PhotoView {

    public BaseDragZoomImageView(Context context) {
        super(context);
    }

    public BaseDragZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDragZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
