/*
 * Builds a FrameLayout holding a ViewPager and a row of dots, with one page and one dot per string
 * given to setImageResources. The adapter creates ImageView pages on demand and hands them to the
 * listener for drawing and taps, and each page change recolors the dots. startImageCycle sets a
 * flag and posts a main-thread runnable that moves one page every three seconds, wrapping to the
 * first page, and reposts itself. Detaching cancels the post, and reattaching restarts it while
 * the flag is set.
 */
package com.cynezo.app.viewpagerfragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynezo.app.bean.RecommendCarouselBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel (home and news banners): one page per image url, drawn by the listener, with dots
 * at the bottom. startImageCycle starts turning the pages every few seconds.
 */
public class ImageCycleView extends FrameLayout {

    /**
     * How the pages are laid out: one full page, or the current page with the neighbours showing
     * smaller at its sides.
     */
    public enum CYCLE_T {
        /**
         * NORMAL shows plain pages; ZOOM_IN shrinks pages off center down to 0.9; THREE_SCALE adds
         * 40 dp of side padding so the neighbours show, scaled down to 0.85.
         */
        CYCLE_VIEW_NORMAL, CYCLE_VIEW_ZOOM_IN, CYCLE_VIEW_THREE_SCALE
    }

    private static final long CYCLE_DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mImageUrls = new ArrayList<String>();
    private ImageCycleViewListener mListener;
    /**
     * Set only by startImageCycle and never cleared in this class, so once started the cycle
     * resumes on every reattach.
     */
    private boolean mCycling;

    private final Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            if (mCycling) {
                if (mImageUrls.size() > 1) {
                    // Wraps around: with three urls and the pager on page 2, (2 + 1) % 3 gives 0,
                    // so the pager animates back to the first page.
                    int next = (mViewPager.getCurrentItem() + 1) % mImageUrls.size();
                    mViewPager.setCurrentItem(next, true);
                }
                // Reposts even with one or zero urls, so the loop keeps running and will move
                // pages if more are set later.
                mHandler.postDelayed(this, CYCLE_DELAY);
            }
        }
    };

    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        mIndicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(mIndicator, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted dot in step with both swipes and automatic advances.
                selectDot(position);
            }
        });
    }

    public void setCycle_T(CYCLE_T cycleT) {
        if (cycleT == CYCLE_T.CYCLE_VIEW_THREE_SCALE) {
            // Turning off clipping on this frame and on the pager lets the neighbouring pages draw
            // inside the padding beside the current page.
            setClipChildren(false);
            mViewPager.setClipChildren(false);
            mViewPager.setClipToPadding(false);
            mViewPager.setPadding(dp(40), 0, dp(40), 0);
            mViewPager.setPageMargin(dp(10));
            mViewPager.setPageTransformer(false, new ScalePageTransformer(0.85f));
        } else if (cycleT == CYCLE_T.CYCLE_VIEW_ZOOM_IN) {
            // ZOOM_IN and NORMAL reset the padding from a previous THREE_SCALE but leave the
            // clipping settings as they were.
            mViewPager.setPadding(0, 0, 0, 0);
            mViewPager.setPageTransformer(false, new ScalePageTransformer(0.9f));
        } else {
            mViewPager.setPadding(0, 0, 0, 0);
            mViewPager.setPageTransformer(false, null);
        }
    }

    /**
     * Sets the pages: one per key, each drawn by listener.displayImage.
     */
    public void setImageResources(ArrayList<String> imageUrlList, ImageCycleViewListener listener) {
        mListener = listener;
        // A null list leaves no pages and no dots.
        mImageUrls.clear();
        if (imageUrlList != null) {
            mImageUrls.addAll(imageUrlList);
        }
        // Dots are rebuilt to match the page count; they get their colored backgrounds only in
        // selectDot.
        mIndicator.removeAllViews();
        for (int i = 0; i < mImageUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(4);
            lp.rightMargin = dp(4);
            mIndicator.addView(dot, lp);
        }
        // A fresh adapter on each call makes the pager drop its old pages and call instantiateItem
        // again.
        mViewPager.setAdapter(new CyclePagerAdapter());
        // Keeps every page alive off screen, at least one, so pages aren't recreated and redrawn
        // while cycling.
        mViewPager.setOffscreenPageLimit(Math.max(1, mImageUrls.size()));
        selectDot(0);
    }

    /**
     * Sets the pages from the urls; the beans are the entries behind them, in the same order, as
     * the listener's click position indexes them.
     */
    public void setImageResources(ArrayList<String> imageUrlList, List<RecommendCarouselBean> beans,
                                  ImageCycleViewListener listener) {
        setImageResources(imageUrlList, listener);
    }

    /**
     * Hides the dots when hide is true.
     */
    public void hideBottom(boolean hide) {
        mIndicator.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts turning the pages.
     */
    public void startImageCycle() {
        mCycling = true;
        // Removing the task first stops repeated calls from queuing a second copy, which would
        // double the pace.
        mHandler.removeCallbacks(mCycleTask);
        mHandler.postDelayed(mCycleTask, CYCLE_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the pending runnable once the view leaves the window; mCycling stays set.
        mHandler.removeCallbacks(mCycleTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a reattach, the cycle restarts with a full delay, but only if it was started
        // before.
        if (mCycling) {
            mHandler.removeCallbacks(mCycleTask);
            mHandler.postDelayed(mCycleTask, CYCLE_DELAY);
        }
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            // Each call builds a new oval for each dot: blue for the selected position, grey for
            // the rest.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.parseColor("#0096ff") : Color.parseColor("#cccccc"));
            mIndicator.getChildAt(i).setBackgroundDrawable(shape);
        }
    }

    /**
     * Converts dp to pixels, truncated: 10 dp at density 1.5 gives 15 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class CyclePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is the page index captured when the page was created, which
                        // matches the index of its url.
                        mListener.onImageClick(position, v);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mListener != null) {
                mListener.displayImage(mImageUrls.get(position), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are only removed, never reused; instantiateItem builds a new ImageView each
            // time.
            container.removeView((View) object);
        }
    }

    private static class ScalePageTransformer implements ViewPager.PageTransformer {
        private final float minScale;

        ScalePageTransformer(float minScale) {
            this.minScale = minScale;
        }

        @Override
        public void transformPage(View page, float position) {
            ViewPager pager = (ViewPager) page.getParent();
            int clientWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
            if (clientWidth > 0) {
                // Recomputes position from the page's left edge relative to the padded client
                // area, so padding and page margin don't skew it.
                position = (float) (page.getLeft() - pager.getScrollX() - pager.getPaddingLeft()) / clientWidth;
            }
            float offset = Math.min(1f, Math.abs(position));
            // Linear shrink: with minScale 0.85, a page half a width away gets 1 - 0.15 × 0.5 =
            // 0.925, and a page one or more widths away stays at 0.85.
            float scale = 1f - (1f - minScale) * offset;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }

    /**
     * Draws the pages and hears taps on them.
     */
    public interface ImageCycleViewListener {
        void onImageClick(int position, View imageView);

        /**
         * Called each time a page view is created, with that page's string.
         */
        void displayImage(String imageURL, ImageView imageView);
    }
}
