/*
 * setViewPager rebuilds one tab per adapter page inside the inner SlidingTabStrip and registers a
 * page listener. As the pager scrolls, the listener passes the position and fraction to the strip,
 * which redraws its indicator between the current and next tab. The listener also scrolls this
 * view so the current tab sits a fixed offset from the left edge. A tab click finds the clicked
 * view's index and sets that pager page. setCustomTabView and setDistributeEvenly are read only
 * while tabs are built, so they must be called before setViewPager.
 */
package com.cynezo.app.other.SlidingTab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可横向滚动的页签条，跟随 ViewPager：每页一个页签（标题取自 PagerAdapter），选中页签下方画一条指示线，
 * 点页签切换页面。页签可用自定义布局（setCustomTabView），也可平分宽度（setDistributeEvenly）。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Gap kept to the left of the selected tab when scrolling; 24dp is 72px at density 3.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 12;

    private final int mTitleOffset;
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;
    private boolean mDistributeEvenly;
    private ViewPager mViewPager;
    private final SlidingTabStrip mTabStrip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport makes the strip at least as wide as this view, so evenly distributed tabs
        // can share the full width.
        setFillViewport(true);
        mTitleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        mTabStrip = new SlidingTabStrip(context);
        // The strip is the only child, as a HorizontalScrollView allows just one.
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.setSelectedIndicatorColors(colors);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    /**
     * 页签用的布局及其中显示标题的 TextView 的 id
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        // Old tabs are removed first, so a repeat call rebuilds the tabs; a null pager leaves the
        // strip empty.
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    /**
     * Bold, centered 12sp text with 16dp padding on every side. It gets LinearLayout params so the
     * even-width code can cast them.
     */
    protected TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * Requires the pager to already have an adapter: getCount gives the number of tabs and
     * getPageTitle gives their text.
     */
    private void populateTabStrip() {
        final PagerAdapter adapter = mViewPager.getAdapter();
        final OnClickListener tabClickListener = new TabClickListener();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;
            if (mTabViewLayoutId != 0) {
                // Inflated with the strip as parent but not attached, so the view receives
                // LinearLayout params; its title view is looked up by the configured id.
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip, false);
                tabTitleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            }
            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }
            // If the custom layout has no view with that id but its root is a TextView, the root
            // serves as the title.
            if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                tabTitleView = (TextView) tabView;
            }
            if (mDistributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // Width 0 with weight 1 gives each tab an equal share, e.g. 4 tabs in a 1080px
                // strip get 270px each.
                lp.width = 0;
                lp.weight = 1;
            }
            tabTitleView.setText(adapter.getPageTitle(i));
            tabView.setOnClickListener(tabClickListener);
            mTabStrip.addView(tabView);
            // Marks the pager's current page so selector drawables show it; later changes come
            // from onPageSelected.
            if (i == mViewPager.getCurrentItem()) {
                tabView.setSelected(true);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the scroll position for the pager's current page when this view is attached.
        if (mViewPager != null) {
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Scrolls so the tab's left edge plus positionOffset lands mTitleOffset pixels in from the
     * left. The first tab at rest gets no offset and sits flush left. For example, a tab at 600px
     * with offset 0 and mTitleOffset 72 scrolls to 528. An out-of-range index is ignored.
     */
    private void scrollToTab(int tabIndex, int positionOffset) {
        final int tabStripChildCount = mTabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }
        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= mTitleOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    /**
     * Feeds pager movement to both the indicator and the scroll position, and remembers the scroll
     * state for onPageSelected.
     */
    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        private int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabStripChildCount = mTabStrip.getChildCount();
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return;
            }
            mTabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = mTabStrip.getChildAt(position);
            // The extra scroll is the fraction of the current tab's width, so halfway (0.5) across
            // a 200px tab adds 100px.
            int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // While dragging or settling, onPageScrolled already moves the indicator, so this
            // snaps it into place only when the pager is idle.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // The selected state moves to exactly the new page's tab, whatever the scroll state.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                mTabStrip.getChildAt(i).setSelected(position == i);
            }
        }
    }

    private class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // The index is found by identity among the strip's children; it equals the page index
            // because tabs were added in page order.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (v == mTabStrip.getChildAt(i)) {
                    mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

    /**
     * 放页签的横向 LinearLayout，在选中页签下画指示线
     */
    private static class SlidingTabStrip extends LinearLayout {
        /**
         * 3dp thick, converted once to pixels in the constructor.
         */
        private static final int SELECTED_INDICATOR_THICKNESS_DIPS = 3;
        private static final int DEFAULT_SELECTED_INDICATOR_COLOR = 0xFF33B5E5;

        private final int mSelectedIndicatorThickness;
        private final Paint mSelectedIndicatorPaint = new Paint();
        /**
         * Colors cycle by tab position: with two colors, tabs 0, 2 and 4 use the first and tabs 1
         * and 3 the second.
         */
        private int[] mIndicatorColors = new int[]{DEFAULT_SELECTED_INDICATOR_COLOR};
        private int mSelectedPosition;
        private float mSelectionOffset;

        SlidingTabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; this turns drawing on so the indicator
            // appears.
            setWillNotDraw(false);
            float density = getResources().getDisplayMetrics().density;
            mSelectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DIPS * density);
        }

        void setSelectedIndicatorColors(int... colors) {
            mIndicatorColors = colors;
            invalidate();
        }

        /**
         * Stores position and fraction, then invalidates so onDraw reads them on the next frame.
         */
        void onViewPagerPageChanged(int position, float positionOffset) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            final int height = getHeight();
            final int childCount = getChildCount();
            if (childCount > 0) {
                // getChildAt returns null for an out-of-range position, and then nothing is drawn.
                View selectedTitle = getChildAt(mSelectedPosition);
                if (selectedTitle == null) {
                    return;
                }
                int left = selectedTitle.getLeft();
                int right = selectedTitle.getRight();
                int color = mIndicatorColors[mSelectedPosition % mIndicatorColors.length];
                // While moving toward the next tab, both edges are blended linearly. At offset
                // 0.25, going from a tab spanning 0 to 200 to one spanning 200 to 350, left
                // becomes 50 and right 237. The color stays that of the current tab.
                if (mSelectionOffset > 0f && mSelectedPosition < (childCount - 1)) {
                    View nextTitle = getChildAt(mSelectedPosition + 1);
                    left = (int) (mSelectionOffset * nextTitle.getLeft() + (1.0f - mSelectionOffset) * left);
                    right = (int) (mSelectionOffset * nextTitle.getRight() + (1.0f - mSelectionOffset) * right);
                }
                mSelectedIndicatorPaint.setColor(color);
                // A filled bar along the strip's bottom edge, as tall as the indicator thickness.
                canvas.drawRect(left, height - mSelectedIndicatorThickness, right, height, mSelectedIndicatorPaint);
            }
        }
    }
}
