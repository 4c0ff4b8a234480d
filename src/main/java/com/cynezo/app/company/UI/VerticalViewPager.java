/*
 * Turns the horizontal ViewPager into a vertical one. Before ViewPager sees a touch event, its x
 * and y are swapped in proportion to the view size, and a page transformer cancels the sideways
 * slide and moves pages up and down instead. The stored listener is the only state.
 * setOnPageChangeListener stops the old OnPageChangeListenerImpl and starts the new one, and the
 * attach and detach callbacks start and stop it, so its timer runs only while the pager is on a
 * window.
 */
package com.cynezo.app.company.UI;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager（通知滚动条）。页面上下滑动；设置的 OnPageChangeListenerImpl 负责定时翻到下一页，
 * 换新的监听时旧的停止，离开窗口时停止，回到窗口时继续。
 */
public class VerticalViewPager extends ViewPager {
    /**
     * Holds the most recently set listener so that the replace, attach and detach steps can start
     * and stop its timer.
     */
    private OnPageChangeListener mPageListener;

    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // The old listener is stopped before it is replaced, so its timer does not keep paging
        // alongside the new one.
        if (mPageListener instanceof OnPageChangeListenerImpl) {
            ((OnPageChangeListenerImpl) mPageListener).stop();
        }
        mPageListener = listener;
        super.setOnPageChangeListener(listener);
        if (listener instanceof OnPageChangeListenerImpl) {
            ((OnPageChangeListenerImpl) listener).start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // pages given while off the window (a list binding its row) are laid out now
        requestLayout();
        // Restarts the timer that onDetachedFromWindow stopped, so paging resumes when the pager
        // is back on a window.
        if (mPageListener instanceof OnPageChangeListenerImpl) {
            ((OnPageChangeListenerImpl) mPageListener).start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so that no timed page change is started while the pager is leaving
        // the window.
        if (mPageListener instanceof OnPageChangeListenerImpl) {
            ((OnPageChangeListenerImpl) mPageListener).stop();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 把上下滑动换成左右滑动交给 ViewPager
     */
    private MotionEvent swapXY(MotionEvent ev) {
        // Maps the touch point by proportion: the fraction down the height becomes the fraction
        // across the width, and the reverse. For example, a 400x200 pager touched at (100,150)
        // gives x=150/200*400=300 and y=100/400*200=50, so a vertical drag reads as a horizontal
        // one. The event is changed in place and also returned.
        float width = getWidth();
        float height = getHeight();
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // If the pager does not intercept, the same event object goes on to the pages, so the
        // second swap restores its coordinates. Swapping (300,50) back gives x=50/200*400=100 and
        // y=300/400*200=150.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Each event that reaches here is swapped before ViewPager's drag handling, so a vertical
        // swipe turns pages.
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            // position is the page's offset from the current page, measured in pages. Pages more
            // than one page away are hidden, and those within range are shown fully.
            if (position < -1 || position > 1) {
                view.setAlpha(0);
            } else {
                view.setAlpha(1);
                // 抵消左右平移，改为上下平移
                view.setTranslationX(view.getWidth() * -position);
                // ViewPager has already shifted the page sideways by position times its width; the
                // line above cancels that shift. This line moves the page down by the same
                // fraction of its height, so at 0.5 the page sits half its height below and at -1
                // a full height above.
                view.setTranslationY(position * view.getHeight());
            }
        }
    }
}
