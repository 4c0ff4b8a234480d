/*
 * A TextureView that measures itself to fit the video inside the space it is offered while keeping
 * the video's aspect ratio. setVideoSize stores the size and asks for a new layout only when the
 * size changes.
 */
package com.cynezo.app.JZVideoPlayer;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface the video is drawn on; it measures itself to keep the video's aspect ratio inside
 * the space it is given.
 */
public class JZResizeTextureView extends TextureView {

    public int currentVideoWidth = 0;
    public int currentVideoHeight = 0;

    public JZResizeTextureView(Context context) {
        super(context);
    }

    public JZResizeTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(Point videoSize) {
        // A null size or an unchanged size is ignored, so no layout is requested.
        if (videoSize != null && (currentVideoWidth != videoSize.x || currentVideoHeight != videoSize.y)) {
            currentVideoWidth = videoSize.x;
            currentVideoHeight = videoSize.y;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(currentVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(currentVideoHeight, heightMeasureSpec);
        // Until a positive size is known, the view keeps the default measured size.
        if (currentVideoWidth > 0 && currentVideoHeight > 0) {
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            width = widthSpecSize;
            height = heightSpecSize;
            // Compares aspect ratios by cross-multiplying instead of dividing. For example, a
            // 1920x1080 video in a 1000x1000 spec gives 1920*1000 > 1000*1080, so height becomes
            // 1000*1080/1920 = 562 with integer division, and width stays 1000.
            if (currentVideoWidth * height < width * currentVideoHeight) {
                width = height * currentVideoWidth / currentVideoHeight;
            } else if (currentVideoWidth * height > width * currentVideoHeight) {
                height = width * currentVideoHeight / currentVideoWidth;
            }
        }
        setMeasuredDimension(width, height);
    }
}
