/*
 * onDraw draws the ring from sweepAngle, which setProgressNum sets at once or animates up from 0
 * with a ValueAnimator. Each setProgressNum call cancels any running animation first, so only the
 * latest value drives the arc. maxNum must be set before setProgressNum, because the target angle
 * is computed at call time and setMaxNum neither recomputes it nor redraws.
 */
package com.cynezo.app.classroom.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress ring: a grey track with an arc that covers progressNum / maxNum of the circle,
 * starting at the top and running clockwise.
 */
public class CircleBarView extends View {

    private Paint bgPaint;
    private Paint progressPaint;
    private RectF rectF = new RectF();
    private float maxNum = 100;
    private float progressNum;
    private float sweepAngle;
    private ValueAnimator animator;

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 3dp converted to pixels, e.g. 6px at density 2.
        float strokeWidth = 3 * context.getResources().getDisplayMetrics().density;
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Only the progress arc gets round ends; the track is a closed circle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3C8DFF"));
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * time is the length of the fill animation in milliseconds; 0 shows the end state at once.
     */
    public void setProgressNum(float progressNum, int time) {
        this.progressNum = progressNum;
        // Progress is capped at maxNum, and a maxNum of zero or less gives an empty ring instead
        // of a division by zero. With maxNum 100, progress 25 gives 90 degrees and progress 150
        // gives 360.
        final float target = maxNum > 0 ? 360f * Math.min(progressNum, maxNum) / maxNum : 0;
        if (animator != null) {
            animator.cancel();
        }
        // A time of zero or less skips the animator and redraws once with the final angle.
        if (time <= 0) {
            sweepAngle = target;
            invalidate();
            return;
        }
        // The animation always starts from 0, not from the arc now shown, so each call refills the
        // ring from empty.
        animator = ValueAnimator.ofFloat(0, target);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The arc bounds are inset by half the stroke so the stroke stays inside the view, and the
        // square side is the smaller padded dimension. A 100x80 view with no padding and a 6px
        // stroke gives size 80 and a rect from 3 to 77.
        float half = bgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        rectF.set(getPaddingLeft() + half, getPaddingTop() + half, getPaddingLeft() + size - half, getPaddingTop() + size - half);
        canvas.drawArc(rectF, 0, 360, false, bgPaint);
        // -90 degrees is the top of the circle, and a positive sweep runs clockwise on an Android
        // canvas.
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
    }
}
