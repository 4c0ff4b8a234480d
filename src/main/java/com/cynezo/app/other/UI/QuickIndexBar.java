/*
 * Draws 27 index labels stacked in equal slices down the view. It maps the finger's y position to
 * a slice and reports the label to the listener each time the finger enters a new slice.
 * onSizeChanged sets the cell sizes that onDraw and onTouchEvent both use. mTouchIndex remembers
 * the last slice reported, so repeated moves within one slice fire only once.
 */
package com.cynezo.app.other.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 联系人列表右侧的字母索引条（A-Z 与 #）：手指按住或滑过时把所在的字母告诉监听者。
 */
public class QuickIndexBar extends View {

    private static final String[] LETTERS = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * A single Paint is shared by every label; its color and scaled 12 sp text size are set once
     * in the three-argument constructor.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCellHeight;
    private int mCellWidth;
    private int mTouchIndex = -1;
    private OnLetterUpdateListener mListener;

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);
    }

    public QuickIndexBar(Context context) {
        this(context, null);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickIndexBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setColor(Color.parseColor("#666666"));
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCellWidth = w;
        // Every label gets an equal share of the height; for example, h = 540 gives 20 px per
        // cell.
        mCellHeight = h * 1.0f / LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect bounds = new Rect();
        for (int i = 0; i < LETTERS.length; i++) {
            String letter = LETTERS[i];
            mPaint.getTextBounds(letter, 0, letter.length(), bounds);
            // x centres each label horizontally. y is the baseline: half a cell down, plus half
            // the text height, plus i cells.
            float x = mCellWidth / 2.0f - mPaint.measureText(letter) / 2.0f;
            float y = mCellHeight / 2.0f + bounds.height() / 2.0f + i * mCellHeight;
            canvas.drawText(letter, x, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, y = 105 with 20 px cells gives (int) 5.25 = 5, which is "F".
                // Because the cast truncates toward zero, a y just above the top, such as -10,
                // also gives 0.
                int index = (int) (event.getY() / mCellHeight);
                // The range check drops a finger dragged below the bottom or more than one cell
                // above the top, and the listener fires only when the slice changes.
                if (index != mTouchIndex && index >= 0 && index < LETTERS.length) {
                    mTouchIndex = index;
                    if (mListener != null) {
                        mListener.onLetterUpdate(LETTERS[index]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The reset lets the next touch on the same letter fire again.
                mTouchIndex = -1;
                break;
            default:
                break;
        }
        // Returning true consumes ACTION_DOWN, so this view keeps receiving the MOVE and UP events
        // of the gesture.
        return true;
    }
}
