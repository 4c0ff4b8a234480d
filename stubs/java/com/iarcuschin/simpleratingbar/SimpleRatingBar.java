/* Stand-in for simpleratingbar (com.iarcuschin.simpleratingbar): a row of five stars that draws and holds a
   rating; a touch sets the rating to the touched star. */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
    private static final int NUMBER_OF_STARS = 5;

    private float rating;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set is ignored here: the star count of five, the orange color and the 2 dp
     * border are fixed, whereas the library reads them from XML attributes.
     */
    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.rgb(0xFF, 0xB3, 0x00));
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUMBER_OF_STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (20 * getResources().getDisplayMetrics().density);
        int width = resolveSize(star * NUMBER_OF_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUMBER_OF_STARS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = starWidth();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float cx = getPaddingLeft() + w * i + w / 2;
            float cy = getPaddingTop() + h / 2;
            buildStar(cx, cy, size / 2 * 0.9f);
            float filled = Math.max(0, Math.min(1, rating - i));
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(cx - size / 2, cy - size / 2, cx - size / 2 + size * filled, cy + size / 2);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    private void buildStar(float cx, float cy, float radius) {
        starPath.reset();
        float inner = radius * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? radius : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float w = starWidth();
                if (w > 0) {
                    // A touch always moves the rating to a whole star, rounding up (for example, a
                    // touch at 2.3 star widths gives 3), with no indicator mode or step size as
                    // the library offers.
                    setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / w));
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
