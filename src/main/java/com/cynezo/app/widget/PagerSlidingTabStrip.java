/*
 * Keeps a horizontal row of equal-width tab views in step with a ViewPager. setViewPager registers
 * a page listener that records the current page and scroll fraction. updateSelection then marks
 * the matching tab selected and scrolls it into view, and onDraw paints an underline that slides
 * between tabs while the pager scrolls. Each tab's click listener captures its index, so removing
 * tabs needs resetClicks to renumber them. A static reference to the last bound strip lets
 * onIsClick switch pages from anywhere; it is cleared while that strip is detached and restored
 * when it reattaches, if no other strip was bound meanwhile.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrollable row of tab views bound to a ViewPager. Tabs are added one by one as views; the tab
 * of the current page is selected and underlined. The strip that was bound last can be switched
 * from anywhere with onIsClick.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Set by setViewPager and read by onIsClick; null while the strip that held it is detached.
     */
    private static PagerSlidingTabStrip sCurrent;

    private LinearLayout tabsContainer;
    private ViewPager pager;
    private TextView textLine;
    private int currentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way from currentPosition toward the next page, as reported by
     * onPageScrolled; set back to 0 when a page is selected.
     */
    private float currentPositionOffset = 0f;
    private final Paint indicatorPaint = new Paint();
    private int indicatorHeight;
    /**
     * True only between detaching and reattaching, and only if this strip was sCurrent when it
     * detached.
     */
    private boolean wasCurrent;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the weighted tabs stretch to the full width when their content is narrower than the
        // view.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the underline is never drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 2dp converted to pixels, e.g. 6px at a density of 3.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(Color.parseColor("#0096ff"));
    }

    /**
     * Selects page index of the strip bound last.
     */
    public static void onIsClick(int index) {
        // The call does nothing unless a pager with an adapter is bound and index is below the
        // page count.
        if (sCurrent != null && sCurrent.pager != null && sCurrent.pager.getAdapter() != null
                && index < sCurrent.pager.getAdapter().getCount()) {
            sCurrent.pager.setCurrentItem(index);
        }
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        sCurrent = this;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only moves the underline during a swipe; the selected tab changes in
                // onPageSelected.
                currentPosition = position;
                currentPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentPositionOffset = 0f;
                updateSelection();
            }
        });
        // The listener only reports later changes, so the pager's page at bind time is applied
        // here.
        currentPosition = pager.getCurrentItem();
        updateSelection();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reclaims the static slot only if no other strip has been bound while this one was
        // detached.
        if (wasCurrent && sCurrent == null) {
            sCurrent = this;
        }
        wasCurrent = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        wasCurrent = sCurrent == this;
        if (wasCurrent) {
            sCurrent = null;
        }
    }

    /**
     * Shows the line view under the tabs once the strip has tabs.
     */
    public void setTextLineShow(TextView textLine) {
        this.textLine = textLine;
        if (textLine != null) {
            // Decided by the tab count at the time of the call; addTab shows the line later and
            // removeAllTab hides it.
            textLine.setVisibility(tabsContainer.getChildCount() > 0 ? VISIBLE : GONE);
        }
    }

    public void addTab(View tab) {
        // Captured now, so it matches the tab's place only until an earlier tab is removed;
        // removeTab fixes this with resetClicks.
        final int position = tabsContainer.getChildCount();
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
            }
        });
        // Width 0 with weight 1 shares the width equally, e.g. 4 tabs in a 1080px row get 270px
        // each.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        tabsContainer.addView(tab, lp);
        if (textLine != null) {
            textLine.setVisibility(VISIBLE);
        }
        updateSelection();
    }

    /**
     * Removes count tab views starting at index.
     */
    public void removeTab(int index, int count) {
        if (index < 0 || index >= tabsContainer.getChildCount()) {
            return;
        }
        // count is clipped to the tabs from index to the end, e.g. with 5 tabs removeTab(3, 10)
        // removes 2.
        tabsContainer.removeViews(index, Math.min(count, tabsContainer.getChildCount() - index));
        resetClicks();
        updateSelection();
    }

    public void removeAllTab() {
        tabsContainer.removeAllViews();
        currentPosition = 0;
        if (textLine != null) {
            textLine.setVisibility(GONE);
        }
        invalidate();
    }

    private void resetClicks() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            final int position = i;
            tabsContainer.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager != null) {
                        pager.setCurrentItem(position);
                    }
                }
            });
        }
    }

    private void updateSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Exactly the tab at currentPosition is selected; if currentPosition is past the last
            // tab, none is.
            tabsContainer.getChildAt(i).setSelected(i == currentPosition);
        }
        View selected = tabsContainer.getChildAt(currentPosition);
        if (selected != null) {
            // Scrolls so the selected tab starts a third of the way into the view, e.g. tab left
            // 900 in a 600px view gives scroll 700; tabs near the start clamp to 0.
            smoothScrollTo(Math.max(0, selected.getLeft() - getWidth() / 3), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // Blends toward the next tab, e.g. offset 0.25 from tab 0..200 to tab 200..400 gives an
        // underline from 50 to 250.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // Drawn along the bottom edge of the strip, indicatorHeight pixels tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
