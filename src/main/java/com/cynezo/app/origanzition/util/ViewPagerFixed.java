/*
 * A ViewPager whose two touch handlers catch IllegalArgumentException from the base class, print
 * the stack trace and report the event as not handled, so a bad multi-touch sequence does not
 * propagate the exception.
 */
package com.cynezo.app.origanzition.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放缩图片时多指触摸会让ViewPager抛出IllegalArgumentException，这里吞掉它
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // An interception failure returns false, which leaves the event to the child view.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
