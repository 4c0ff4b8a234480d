/*
 * The listener runs itself on the ViewPager's message queue: start posts run after INTERVAL, and
 * run advances the page. The resulting onPageSelected calls start again, so the cycle repeats
 * until stop or a drag removes the pending callback.
 */
package com.cynezo.app.company.UI;

import android.support.v4.view.ViewPager;

/**
 * 通知滚动条的翻页监听：每页停留 3 秒后翻到下一页，最后一页之后回到第一页；手指拖动时暂停。
 * 由 VerticalViewPager 在设置监听时开始，在换监听或离开窗口时停止。
 */
public class OnPageChangeListenerImpl implements ViewPager.OnPageChangeListener, Runnable {
    private static final long INTERVAL = 3000;
    private final ViewPager mViewPager;
    private final int mSize;

    public OnPageChangeListenerImpl(ViewPager viewPager, int size) {
        this.mViewPager = viewPager;
        this.mSize = size;
    }

    void start() {
        // Removing first keeps at most one pending post, so repeated start calls don't shorten the
        // interval.
        mViewPager.removeCallbacks(this);
        // With a size of 0 or 1 there is nothing to flip to, so nothing is posted.
        if (mSize > 1) {
            mViewPager.postDelayed(this, INTERVAL);
        }
    }

    void stop() {
        mViewPager.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Until an adapter with at least mSize pages is set, run just reschedules itself for
        // another interval.
        if (mViewPager.getAdapter() == null || mViewPager.getAdapter().getCount() < mSize) {
            start();
            return;
        }
        // Wraps to 0 after the last page: with mSize 4, page 3 goes to 0, and that jump back skips
        // the smooth scroll.
        int next = (mViewPager.getCurrentItem() + 1) % mSize;
        mViewPager.setCurrentItem(next, next != 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        start();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            stop();
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Dropping back to idle after a drag or settle restarts the full interval.
            start();
        }
    }
}
