/*
 * Turns a list of image sources into ViewPager pages with a matching row of dots, and advances one
 * page every three seconds on the main thread, wrapping from the last page to the first. Callers
 * set the images and an image loader, then call start(). start() rebuilds every page and dot from
 * the current images and schedules the turning task. The pager's page-change callback and the task
 * both recolor the dots through updateIndicator, so manual swipes and automatic turns keep them in
 * step. Detaching the view cancels the task, and turning resumes only after start() is called
 * again.
 */
package com.cynezo.app.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cynezo.app.banner.listener.OnBannerListener;
import com.cynezo.app.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture carousel: one page per image, turning every few seconds and wrapping around, with dots
 * for the current page. Set the images and the loader, then start().
 */
public class Banner extends FrameLayout {

    /**
     * Milliseconds between automatic page turns, and also the delay before the first turn after
     * start().
     */
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<Object> imageUrls = new ArrayList<>();
    private final List<View> imageViews = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    /**
     * Bound to the main looper, so the task always runs on the UI thread, where the pager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // With zero or one page the task neither turns nor reposts itself, so the cycle ends
            // until the next start().
            if (imageViews.size() > 1) {
                // The modulo wraps the last page back to the first: with three pages, item 2
                // becomes (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageViews.size());
                handler.postDelayed(task, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImages(List<?> urls) {
        // The caller's list is copied, so later changes to it do not affect the pages until
        // setImages is called again; null just leaves the banner empty.
        imageUrls.clear();
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows or hides the page dots.
     */
    public Banner setIndicatorVisi(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Builds the pages from the images and starts turning them.
     */
    @SuppressWarnings("unchecked")
    public Banner start() {
        // Cancelling any pending turn first keeps repeated start() calls from queuing several
        // tasks that would each advance the pager.
        handler.removeCallbacks(task);
        imageViews.clear();
        indicator.removeAllViews();
        for (int i = 0; i < imageUrls.size(); i++) {
            final int position = i;
            // The loader must be set before start() whenever there are images, since it creates
            // and fills every page.
            View view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), imageUrls.get(i), view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            imageViews.add(view);

            View dot = new View(getContext());
            LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(dp(6), dp(6));
            dlp.leftMargin = dp(3);
            dlp.rightMargin = dp(3);
            indicator.addView(dot, dlp);
        }
        // The adapter hands out the same view instance for a page each time; destroyItem detaches
        // it so it can be added to the container again later.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = imageViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The pager starts on page 0 once the adapter is set, so the dots are colored here instead
        // of waiting for a page change.
        updateIndicator(0);
        handler.postDelayed(task, DELAY_TIME);
        return this;
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is solid white and the others are translucent white.
            d.setColor(i == selected ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            indicator.getChildAt(i).setBackgroundDrawable(d);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the task so it does not keep reposting while the banner is off screen.
        handler.removeCallbacks(task);
    }

    private int dp(int value) {
        // The result is truncated: 6 dp at density 2.75 gives 16.5, stored as 16 pixels.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
