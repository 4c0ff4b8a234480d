/*
 * A VerticalViewPager that refuses all touch input, so its pages change only through code, such as
 * the timed listener, while touches go to the pages and the parent.
 */
package com.cynezo.app.company.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能用手滑动的上下翻页 ViewPager：只按 OnPageChangeListenerImplUn 定时翻页，触摸交给页面和外层处理。
 */
public class UnVerticalViewPager extends VerticalViewPager {

    public UnVerticalViewPager(Context context) {
        super(context);
    }

    public UnVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means the pager never takes a gesture away from its pages, so taps on a
        // page still reach that page.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also declines the touch stream here, so ViewPager's drag handling never
        // runs.
        return false;
    }
}
