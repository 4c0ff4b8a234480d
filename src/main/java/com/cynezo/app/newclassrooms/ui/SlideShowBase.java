/*
 * Slide show view that inflates a pager and a row of dots into itself and leaves slide count and
 * slide views to subclasses. refreshSlides installs a fresh pager adapter and rebuilds one dot per
 * slide, and the page listener keeps the lit dot on the current page. startPlay posts a
 * self-repeating task on the main thread that advances the pager until stopPlay, or detaching from
 * the window, removes it. Subclasses call refreshSlides after changing the data that getSlideCount
 * reads.
 */
package com.cynezo.app.newclassrooms.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cynezo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of slides with a dot per slide that, once startPlay is called, moves on to the next slide
 * every few seconds. Subclasses say how many slides there are and build each one.
 */
public abstract class SlideShowBase extends FrameLayout {

    private static final long INTERVAL = 5000L;

    protected ViewPager viewPager;
    private LinearLayout dotLayout;
    private final List<View> dotViewsList = new ArrayList<>();
    /**
     * Bound to the main looper, so the task touches the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Guards startPlay so repeated calls post the task only once.
     */
    private boolean playing = false;

    private final Runnable slideTask = new Runnable() {
        @Override
        public void run() {
            int count = getSlideCount();
            // Advances with wraparound: with three slides, page 2 goes to 0; zero or one slide
            // stays put, but the task still reschedules itself.
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public SlideShowBase(Context context) {
        this(context, null);
    }

    public SlideShowBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideShowBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attaches the layout to this view, so the layout must contain slide_show_pager and
        // slide_show_dots for the lookups below.
        LayoutInflater.from(context).inflate(R.layout.slide_show_view, this, true);
        viewPager = (ViewPager) findViewById(R.id.slide_show_pager);
        dotLayout = (LinearLayout) findViewById(R.id.slide_show_dots);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    protected abstract int getSlideCount();

    protected abstract View createSlide(ViewGroup container, int position);

    /**
     * Builds the pages and dots again from the current data.
     */
    protected void refreshSlides() {
        viewPager.setAdapter(new SlidePagerAdapter());
        dotLayout.removeAllViews();
        dotViewsList.clear();
        // Dots are 6 dp squares with half that as left and right margin: at density 3.0, 18 px
        // with 9 px on each side.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getSlideCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            dotLayout.addView(dot, lp);
            dotViewsList.add(dot);
        }
        // Lights the first dot; later page changes move it through onPageSelected.
        selectDot(0);
    }

    private void selectDot(int index) {
        for (int i = 0; i < dotViewsList.size(); i++) {
            dotViewsList.get(i).setBackgroundResource(i == index ? R.color.slide_dot_selected : R.color.slide_dot_normal);
        }
    }

    public void startPlay() {
        if (!playing) {
            playing = true;
            // The first change comes one interval after starting, not at once.
            handler.postDelayed(slideTask, INTERVAL);
        }
    }

    public void stopPlay() {
        playing = false;
        // Removes any pending run so no further slide changes are scheduled.
        handler.removeCallbacks(slideTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repeating task before the view leaves the window, so the handler no longer
        // posts to a detached view.
        stopPlay();
        super.onDetachedFromWindow();
    }

    private class SlidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return getSlideCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the slide view itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View slide = createSlide(container, position);
            container.addView(slide);
            return slide;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
