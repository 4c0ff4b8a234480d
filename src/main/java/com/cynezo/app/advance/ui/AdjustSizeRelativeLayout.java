/*
 * Watches this layout's own height and reports large drops or rises to a listener, which the
 * code's comments link to the soft keyboard opening and closing. onSizeChanged compares the old
 * and new heights against a fixed threshold and calls one of the two listener methods with the
 * size of the change.
 */
package com.cynezo.app.advance.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * @类说明  根据高度变化监听软键盘弹出和收起的布局
 */
public class AdjustSizeRelativeLayout extends RelativeLayout {

    /**
     * Threshold in pixels that the height change must exceed in size, so a change of exactly 200
     * fires nothing.
     */
    private int mChangeSize = 200;
    SoftkeyBoardListener boardListener;

    public AdjustSizeRelativeLayout(Context context) {
        super(context);
    }

    public AdjustSizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustSizeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // An old size of zero means there is no earlier height to compare with, so the first
        // layout is skipped, and without a listener nothing is reported.
        if (oldw != 0 && oldh != 0) {
            /**
             * 高度明显变小说明键盘弹出，
             * 高度明显变大说明键盘收起
             */
            if (boardListener != null) {
                if (oldh != 0) {
                    int hS = h - oldh;//改变前和改变后的高度差
                    // Example: a height change from 1800 to 1000 gives hS = -800, which is below
                    // -200, so keyBoardVisable(800) fires; going from 1000 to 1800 gives +800 and
                    // keyBoardInvisable(800).
                    if (hS < -mChangeSize) {
                        boardListener.keyBoardVisable(Math.abs(hS));
                    }
                }
                if (oldh != 0) {
                    int hS = h - oldh;
                    if (hS > mChangeSize) {
                        boardListener.keyBoardInvisable(Math.abs(hS));
                    }
                }
            }
        }
    }

    public void setSoftKeyBoardListener(SoftkeyBoardListener softKeyBoardListener) {
        this.boardListener = softKeyBoardListener;
    }

    public interface SoftkeyBoardListener {

        void keyBoardVisable(int height);

        void keyBoardInvisable(int height);

    }
}
