/*
 * Draws its drawable through one Matrix that fitImage resets to a centered fit whenever the size
 * or the drawable changes, with mScale measuring zoom against that fit. Pinches scale the matrix
 * about the fingers' focus point, clamped so the zoom stays between MIN_SCALE and MAX_SCALE.
 * Single-finger drags pan only while zoomed in. onTouchEvent consumes every event and turns a
 * release with no pinch or pan in that gesture into performClick.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its picture to the view and can be zoomed with two fingers (1x to 4x) and
 * moved with one while zoomed. A tap without movement still counts as a click.
 */
public class TouchImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix mMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    /**
     * 1 means the fitted size; fitImage sets it back to 1.
     */
    private float mScale = 1f;
    /**
     * Last pointer position, used for the pan delta.
     */
    private float mLastX, mLastY;
    /**
     * Set by any pinch or pan in the current gesture; a release with it set is not a click.
     */
    private boolean mMoved;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
                // The factor is cut back to what the clamp allows, e.g. mScale 3.5 times 1.5
                // clamps to 4, so the factor becomes 4 / 3.5 ≈ 1.143 and the matrix ends at
                // exactly 4x.
                factor = target / mScale;
                mScale = target;
                // Scaling about the focus point keeps the spot under the fingers in place.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                mMoved = true;
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    /**
     * Centers the picture and scales it to fit inside the view.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        // Before layout the size is 0, and drawables without an intrinsic size report -1; the
        // matrix is then left as it is.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // E.g. a 2000x1000 image in a 1080x1920 view: min(0.54, 1.92) = 0.54, giving 1080x540
        // shifted down by (1920 - 540) / 2 = 690.
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        mMatrix.reset();
        mMatrix.postScale(fit, fit);
        mMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2f, (getHeight() - d.getIntrinsicHeight() * fit) / 2f);
        mScale = 1f;
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below is current.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only with one finger, no pinch running and a zoom above MIN_SCALE.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1 && mScale > MIN_SCALE) {
                    float dx = event.getX() - mLastX;
                    float dy = event.getY() - mLastY;
                    mMatrix.postTranslate(dx, dy);
                    setImageMatrix(mMatrix);
                    mMoved = true;
                }
                // Updated even when not panning, so a later pan starts from the current point
                // without a jump.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking continues from one that stays, so the next move
                // does not jump; lifting finger 0 keeps finger 1, otherwise finger 0.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(keep);
                mLastY = event.getY(keep);
                break;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    performClick();
                }
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
