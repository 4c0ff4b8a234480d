/*
 * A SwipeRefreshLayout that stops taking touch gestures once they turn mostly horizontal, so a
 * horizontal pager inside it can receive them. onInterceptTouchEvent records where a gesture
 * starts on ACTION_DOWN. On each ACTION_MOVE it compares horizontal and vertical distance against
 * the system touch slop. mDragger remembers that a gesture was judged horizontal until ACTION_UP
 * or ACTION_CANCEL resets it. Every other case is left to SwipeRefreshLayout's own interception.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 自定义 SwipeRefreshLayout
 * 拦截事件，避免与ViewPage冲突
 */
public class CustomTouchSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * True once the current gesture has been judged horizontal. From then on every later move
     * returns false until the gesture ends.
     */
    private boolean mDragger;
    private float mStartY;
    private float mStartX;
    /**
     * The device's scaled touch slop, in pixels. Movement at or below it does not count as
     * horizontal.
     */
    private int mTouchSlop;

    public CustomTouchSwipeRefreshLayout(@NonNull Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CustomTouchSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point of the gesture. Each distance on ACTION_MOVE is measured from
                // this point.
                mStartY = ev.getY();
                mStartX = ev.getX();
                mDragger = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A gesture already judged horizontal stays with the child and is never handed
                // back to the refresh logic.
                if (mDragger) {
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - mStartX);
                float distanceY = Math.abs(endY - mStartY);
                // With a slop of 16, dx 30 and dy 10 mark the gesture horizontal and interception
                // stops. dx 10 and dy 30 fall through to super, which may start the pull to
                // refresh.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mDragger = true;
                    return false;
                }
                break;
        }
        // Down, up, cancel, non-horizontal moves and any other action codes are all decided by
        // SwipeRefreshLayout.
        return super.onInterceptTouchEvent(ev);

    }

}
