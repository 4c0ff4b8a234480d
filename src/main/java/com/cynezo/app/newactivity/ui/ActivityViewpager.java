/*
 * A ViewPager that reports touch activity to an optional listener and, during horizontal drags,
 * asks its parent not to intercept the gesture. dispatchTouchEvent records the down point,
 * compares horizontal and vertical travel on each move, and always passes the event on to
 * ViewPager so paging keeps working.
 */
package com.cynezo.app.newactivity.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ActivityViewpager extends ViewPager {
    public OnViewPagerOnTouchListener getOnViewPagerOnTouchListener() {
        return onViewPagerOnTouchListener;
    }

    public void setOnViewPagerOnTouchListener(OnViewPagerOnTouchListener onViewPagerOnTouchListener) {
        this.onViewPagerOnTouchListener = onViewPagerOnTouchListener;
    }

    /**
     * OnViewPagerTouch fires on every ACTION_MOVE, so it can fire many times per gesture and not
     * at all for a plain tap. OnViewPagerUnTouch fires only on ACTION_UP, not on ACTION_CANCEL.
     */
    public interface OnViewPagerOnTouchListener{
        void OnViewPagerTouch();
        void OnViewPagerUnTouch();
    }
    private OnViewPagerOnTouchListener onViewPagerOnTouchListener;

    public ActivityViewpager(Context context) {
        super(context);
    }

    public ActivityViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Down coordinates in view-local pixels, truncated to int.
     */
    private int startX;
    private int startY;



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                int distanceX = endX - startX;
                int distanceY = endY - startY;
                if(onViewPagerOnTouchListener!=null){
                    onViewPagerOnTouchListener.OnViewPagerTouch();
                }
                // Moving from the start by (30, 10) gives 30 > 10, so the parent is told not to
                // intercept; equal distances do not qualify. The request stays in force until the
                // framework resets it at the next down.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {       //遇到横向滑动的时候，拦截事件，自己拿去处理
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (getCurrentItem() == 0) {          //左侧边界
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if(onViewPagerOnTouchListener!=null){
                    onViewPagerOnTouchListener.OnViewPagerUnTouch();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
