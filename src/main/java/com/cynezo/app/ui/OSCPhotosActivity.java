/*
 * Shows one image, given by URL, full screen in a zoomable PhotoView, and closes on any tap on the
 * photo. showImagePreview puts the URL in the intent, and initData reads it back and loads it with
 * Glide after initView has found the view.
 */
package com.cynezo.app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.recruit.Base.BaseActivity;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览，可放缩，点击关闭
 */
public class OSCPhotosActivity extends BaseActivity {

    public static final String BUNDLE_KEY_IMAGES = "bundle_key_images";

    private PhotoView mPhotoView;

    /**
     * The URL travels as a string extra under BUNDLE_KEY_IMAGES, which initData reads back.
     */
    public static void showImagePreview(Context context, String imageUrl) {
        Intent intent = new Intent(context, OSCPhotosActivity.class);
        intent.putExtra(BUNDLE_KEY_IMAGES, imageUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_osc_photos;
    }

    @Override
    public void initView() {
        mPhotoView = (PhotoView) findViewById(R.id.osc_photo_view);
        // A tap on the image closes the preview instead of toggling any controls.
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra(BUNDLE_KEY_IMAGES);
        Glide.with(this).load(url).into(mPhotoView);
    }
}
