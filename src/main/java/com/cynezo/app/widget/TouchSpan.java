package com.cynezo.app.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * A span that draws its text itself and remembers where it was drawn, so that
 * MyLinkMovementMethod can hit-test it. While pressed it is drawn on a highlight background;
 * a completed press calls onClick.
 */
public abstract class TouchSpan extends ReplacementSpan {

    private final Rect mBounds = new Rect();
    private boolean mPressed;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int width = Math.round(paint.measureText(text, start, end));
        mBounds.set((int) x, top, (int) x + width, bottom);
        if (mPressed) {
            int color = paint.getColor();
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawRect(mBounds, paint);
            paint.setColor(color);
        }
        canvas.drawText(text, start, end, x, y, paint);
    }

    /**
     * Whether the point (in layout coordinates) lies on the span as last drawn.
     */
    public boolean contains(int x, int y) {
        return mBounds.contains(x, y);
    }

    public void press(TextView widget) {
        mPressed = true;
        widget.invalidate();
    }

    public void cancel(TextView widget) {
        mPressed = false;
        widget.invalidate();
    }

    public void performClick(TextView widget) {
        mPressed = false;
        widget.invalidate();
        onClick(widget);
    }

    public abstract void onClick(TextView widget);
}
