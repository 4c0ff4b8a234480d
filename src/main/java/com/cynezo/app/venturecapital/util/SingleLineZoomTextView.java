/*
 * Fits the text on one line by measuring it with a separate copy of the view's paint. It steps the
 * size down one pixel at a time from the size seen at construction, then applies the result in
 * pixels. Refitting runs on every text change and on each width change, always starting again from
 * that ceiling.
 */
package com.cynezo.app.venturecapital.util;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * One-line TextView that shrinks its text size until the text fits the width, and goes back up
 * to the size it was given when the text gets shorter.
 */
public class SingleLineZoomTextView extends TextView {
    private float maxTextSize;
    private Paint testPaint;

    public SingleLineZoomTextView(Context context) {
        super(context);
        init();
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        // Captured once, so sizes set later through setTextSize don't raise the ceiling.
        maxTextSize = getTextSize();
        testPaint = new Paint();
        testPaint.set(getPaint());
    }

    private void refitText(String text, int textWidth) {
        if (textWidth <= 0 || text == null) {
            return;
        }
        int availableWidth = textWidth - getPaddingLeft() - getPaddingRight();
        float trySize = maxTextSize;
        testPaint.setTextSize(trySize);
        // Example: with a 40 px ceiling, text measuring 300 px at that size and 250 px available,
        // the size drops to 33, where the text measures about 247 px; narrower views can go as low
        // as 1 px.
        while (trySize > 1 && testPaint.measureText(text) > availableWidth) {
            trySize -= 1;
            testPaint.setTextSize(trySize);
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onTextChanged can run inside the TextView constructor before init creates testPaint,
        // hence the null check; before layout getWidth is 0 and refitText returns early.
        if (testPaint != null) {
            refitText(text.toString(), getWidth());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
