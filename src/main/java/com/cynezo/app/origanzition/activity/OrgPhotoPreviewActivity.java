/*
 * Shows a swipeable set of images whose URLs arrive in the photots extra, opening at
 * phototsPosition. Each page inflates a PhotoView and loads its URL with Glide, and tapping the
 * photo closes the screen. Two labels show the one-based current page and the total, and the page
 * listener keeps the first label in step with swiping.
 */
package com.cynezo.app.origanzition.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.origanzition.util.ViewPagerFixed;
import com.cynezo.app.recruit.Base.BaseActivity;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览
 */
public class OrgPhotoPreviewActivity extends BaseActivity {

    @Bind(R.id.vp)
    ViewPagerFixed vp;
    @Bind(R.id.current_tv)
    TextView currentTv;
    @Bind(R.id.all_tv)
    TextView allTv;

    @Override
    public void initView() {
        // Defaults to 0 when absent and is used directly as the pager index.
        final int phototsPosition = getIntent().getIntExtra("phototsPosition", 0);
        // getCount and the total label both read this list, so the launching intent must supply
        // it.
        final List<String> photots = getIntent().getStringArrayListExtra("photots");
        Log.d("OrgPhotoPreviewActivity", "photos:"+photots);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photots.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated without attaching and added by hand, because instantiateItem must both
                // add the page to the container and return it.
                View view = LayoutInflater.from(OrgPhotoPreviewActivity.this).inflate(R.layout.priew_photo, container, false);
                PhotoView photoview = (PhotoView) view.findViewById(R.id.photoview);
                Glide.with(OrgPhotoPreviewActivity.this).load(photots.get(position)).into(photoview);


                container.addView(view);

                photoview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float v, float v1) {
                        finish();
                    }
                });
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Detaches a page the pager no longer keeps; the returned view is also the key
                // that isViewFromObject compares by identity.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }
        });

        // false skips the scroll animation, so the screen opens directly on the chosen image.
        vp.setCurrentItem(phototsPosition, false);

        // Positions start at 0 and labels at 1: opening position 2 of 5 images shows 3 and 5.
        currentTv.setText("" + (phototsPosition + 1));
        allTv.setText("" + photots.size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTv.setText("" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_org_photo_preview;
    }

    @Override
    public void initData() {

    }

}
