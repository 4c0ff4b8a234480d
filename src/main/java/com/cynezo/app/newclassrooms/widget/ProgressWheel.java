/*
 * onSizeChanged fits a square circle into the padded area. Each onDraw paints a faint full rim and
 * a 100-degree arc starting at angle. While visible, onDraw then advances angle and asks for
 * another frame. So the wheel turns at a fixed step per frame rather than per unit of time.
 */
package com.cynezo.app.newclassrooms.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An indeterminate progress wheel: an arc that turns round a faint circle while the view is shown.
 */
public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();
    private float barWidth;
    private float angle = 0;
    /**
     * One full turn takes 360 / 8 = 45 frames, about 0.75 s at 60 frames a second.
     */
    private static final float SPIN_DEGREES_PER_FRAME = 8f;
    private static final float BAR_SWEEP = 100f;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        barWidth = 3 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(barWidth);
        rimPaint.setColor(0x22000000);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(barWidth);
        barPaint.setColor(0xFF3F88D8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 28 dp plus padding; resolveSize keeps that under AT_MOST and takes the given
        // size under EXACTLY.
        int defaultSize = (int) (28 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle uses the smaller side, is centred on the other, and is inset by barWidth.
        // With w=100, h=80, no padding and barWidth 6, size is 80 and the bounds are 16..84 by
        // 6..74.
        int size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f + barWidth;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f + barWidth;
        circleBounds.set(left, top, left + size - 2 * barWidth, top + size - 2 * barWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Start 360 and sweep 360 draw the whole rim circle behind the bar.
        canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
        // Subtracting 90 makes angle 0 start at the top rather than at three o'clock.
        canvas.drawArc(circleBounds, angle - 90, BAR_SWEEP, false, barPaint);
        // Stops asking for frames when not visible; a later draw restarts the loop.
        if (getVisibility() == VISIBLE) {
            // The modulo keeps angle within 0..352 so it never grows without bound.
            angle = (angle + SPIN_DEGREES_PER_FRAME) % 360;
            postInvalidateOnAnimation();
        }
    }
}
