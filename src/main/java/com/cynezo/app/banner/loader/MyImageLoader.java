/*
 * Supplies banner pages as center-cropped ImageViews and loads each image with Glide, passing the
 * source's string form so any object can serve as a path.
 */
package com.cynezo.app.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Banner pages are plain ImageViews filled with Glide, cropped to the page.
 */
public class MyImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Uses the application context, so the load is not bound to the hosting activity's
        // lifecycle.
        Glide.with(context.getApplicationContext()).load(String.valueOf(path)).centerCrop().into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
