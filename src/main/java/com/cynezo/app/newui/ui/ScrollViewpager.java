/*
 * ViewPager subclass that uses the direction of the latest move it received to decide whether to
 * take touches from its children. Horizontal moves it receives are reported as unhandled and never
 * reach the ViewPager's own drag handling, while vertical ones go to the superclass. The
 * one-argument setCurrentItem jumps without animation.
 */
package com.cynezo.app.newui.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 解决sliding和viewpager冲突
 */

public class ScrollViewpager extends ViewPager {
    /**
     * Down point of the current gesture in view coordinates, used for the direction test.
     */
    private int startX;
    private int startY;
    // 是否允许Viewpager进行滑动
    private boolean isSlide = false;

    public ScrollViewpager(@NonNull Context context) {
        super(context);
    }

    public ScrollViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Jumps without the scroll animation, while the two-argument form keeps the caller's
        // choice.
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) event.getX();
                int endY = (int) event.getY();
                int disX = endX - startX;
                int disY = endY - startY;
                // Compares distances from the down point: moving 30 right and 10 up gives 30 > 10,
                // so horizontal; equal distances count as vertical.
                if (Math.abs(disX) > Math.abs(disY)) {
                    // 左右滑动
                    isSlide = true;
                } else {
                    // 上下滑动
                    isSlide = false;
                }
                // Returning false here skips super, so the pager's own drag handling never sees
                // this move.
                if (isSlide) {
                    return false;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Uses the direction from the last move this view handled in the current gesture. Each down
     * resets it to false, so children get the down.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 解决与子View的冲突，放行左右滑动
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isSlide = false;
        }
        return isSlide;
    }
}
