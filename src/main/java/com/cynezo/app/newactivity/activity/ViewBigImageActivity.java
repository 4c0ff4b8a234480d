/*
 * Builds its whole screen in code: a black FrameLayout holding a ViewPager and a page counter
 * pinned to the bottom centre. onCreate reads the extras with defaults, so a missing bundle gives
 * an empty pager instead of a crash. ImageAdapter makes one PhotoView per page and loads it with
 * Glide, and onPageSelected keeps the counter in step through updatePage. imageuri and selet are
 * read by the adapter each time a page is made, so both are set before the adapter is attached.
 */
package com.cynezo.app.newactivity.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen viewer of a set of pictures, zoomable and swiped one by one, with "n/total" at the
 * bottom. Extras: "imageuri" the pictures, "code" the one shown first, "selet" 2 when they are
 * local files, else urls. A tap closes it.
 */
public class ViewBigImageActivity extends Activity implements ViewPager.OnPageChangeListener {

    /**
     * Backs both the adapter's page count and the counter text; after onCreate it is never null,
     * only possibly empty.
     */
    private ArrayList<String> imageuri;
    /**
     * Only the value 2 makes the adapter load each entry as a File path; any other value,
     * including the default 1, passes the string to Glide as is.
     */
    private int selet;
    private TextView pageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; asking for a window feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle bundle = getIntent().getExtras();
        // With no bundle or no "imageuri" key this is null, and the next lines swap in an empty
        // list, so getCount returns 0 and the counter stays hidden.
        imageuri = bundle == null ? null : bundle.getStringArrayList("imageuri");
        if (imageuri == null) {
            imageuri = new ArrayList<>();
        }
        int code = bundle == null ? 0 : bundle.getInt("code", 0);
        selet = bundle == null ? 1 : bundle.getInt("selet", 1);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        // A view id lets the framework save and restore the pager's current page when the activity
        // is recreated.
        viewPager.setId(R.id.very_image_viewpager);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pageText = new TextView(this);
        pageText.setId(R.id.very_image_viewpager_text);
        pageText.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 24dp turned into pixels, e.g. density 2.0 gives a 48px gap under the counter.
        lp.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(pageText, lp);
        setContentView(root);

        viewPager.setAdapter(new ImageAdapter());
        viewPager.addOnPageChangeListener(this);
        // Only 1..size-1 is applied: 0 is already the first page, and an out-of-range value such
        // as 5 with 3 pictures leaves the pager on page 0.
        if (code > 0 && code < imageuri.size()) {
            viewPager.setCurrentItem(code);
        }
        // Called directly because no page-selected event comes when the pager simply starts on
        // page 0.
        updatePage(viewPager.getCurrentItem());
    }

    private void updatePage(int position) {
        // Position is 0-based but shown 1-based: position 2 of 5 pictures shows "3/5".
        pageText.setText((position + 1) + "/" + imageuri.size());
        // With one picture or none the counter is hidden, so "1/1" or "1/0" never shows.
        pageText.setVisibility(imageuri.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updatePage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // ViewPager checks this count against what it last saw, so the list must not change
            // size without notifying the adapter.
            return imageuri.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the PhotoView itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(ViewBigImageActivity.this);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String uri = imageuri.get(position);
            if (selet == 2) {
                Glide.with(ViewBigImageActivity.this).load(new File(uri)).error(R.drawable.ease_default_image).into(photoView);
            } else {
                Glide.with(ViewBigImageActivity.this).load(uri).error(R.drawable.ease_default_image).into(photoView);
            }
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            // ViewPager expects the page to be in the container before instantiateItem returns;
            // destroyItem removes the same view.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
