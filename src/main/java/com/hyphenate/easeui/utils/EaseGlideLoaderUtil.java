/*
 * Loads images from URLs into ImageViews through Glide, using a lazily created singleton that
 * holds no state. Every display method follows the same chain. It first shows a tenth-size
 * thumbnail, shows the default drawable both while loading and on error, and then applies that
 * method's own options. The options are a fixed decode size, a fade, a listener, a circle crop,
 * rounded corners or a blur. Most methods cache both source and result on disk. The one that takes
 * only a listener keeps Glide's default caching. Two helpers clear Glide's memory cache and its
 * disk cache. The disk one runs on a new background thread because Glide forbids clearing the disk
 * cache on the main thread.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.hyphenate.easeui.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * @Description 图片加载
 */

public class EaseGlideLoaderUtil {
    /**
     * Holds the single instance, created on the first getmInstance call.
     */
    private static EaseGlideLoaderUtil mInstance = null;

    private EaseGlideLoaderUtil() {
    }

    /**
     * The whole null check runs under the class lock, so concurrent first calls still create only
     * one instance. The inner lock on the same class is re-entrant and just acquires it again.
     */
    public static EaseGlideLoaderUtil getmInstance(){
        synchronized (EaseGlideLoaderUtil.class) {
            if (null == mInstance) {
                synchronized (EaseGlideLoaderUtil.class) {
                    mInstance = new EaseGlideLoaderUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * thumbnail(0.1f) first loads a copy at a tenth of the target size, for example 20x15 for a
     * 200x150 view. The same drawable serves as placeholder and error image, so loading and
     * failure look alike.
     */
    public void displayImage(String url, ImageView imageView) {
        Glide.with(imageView
                .getContext())
                .load(url)
                .thumbnail(0.1f)
                .placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * override decodes at showWidth by showHeigth instead of the view's measured size. crossFade
     * fades the image in over 1500 ms. The listener hears of success or failure, and by Glide's
     * contract it can return true to keep the image from being set on the view.
     */
    public void displayImage(String url, ImageView imageView, int showWidth, int showHeigth, RequestListener<String, GlideDrawable> listener) {

        Glide.with(imageView.getContext())
                .load(url)
                .thumbnail(0.1f)
                .placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image)
                .override(showWidth, showHeigth)
                .crossFade(1500)
                .listener(listener)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * This is the only display method that sets no diskCacheStrategy, so Glide's default disk
     * caching applies here.
     */
    public void displayImage(String url, ImageView imageView, RequestListener<String, GlideDrawable> listener) {
        Glide.with(imageView.getContext())
                .load(url)
                .thumbnail(0.1f)
                .placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image)
                .listener(listener)
                .into(imageView);
    }

    /**
     * CropCircleTransformation crops the loaded bitmap to a circle before it is shown.
     */
    public void displayImageRound(String url, ImageView imageView) {
        Context context = imageView.getContext();
        Glide.with(context)
                .load(url)
                .thumbnail(0.1f)
                .placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image)
                .bitmapTransform(new CropCircleTransformation(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Rounds all four corners with a fixed 30-pixel radius and zero margin. The overload below
     * takes the radius as an argument instead.
     */
    public void displayImageRoundRadius(String url, ImageView imageView) {
        Context context = imageView.getContext();
        Glide.with(context)
                .load(url)
                .thumbnail(0.1f)
                .placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image)
                .bitmapTransform(new RoundedCornersTransformation(
                         context, 30, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * radius is in pixels and applies to all four corners with zero margin.
     */
    public void displayImageRoundRadius(String url,ImageView imageView,int radius){
        Context context = imageView.getContext();
        Glide.with(context)
                .load(url)
                .thumbnail(0.1f)
                .placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image)
                .bitmapTransform(new RoundedCornersTransformation(
                        context, radius, 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * The transformations run in the order given: first a blur of radius 25, then the blurred
     * result is cropped to a circle.
     */
    public void displayImageRoundAndBlur(String url, ImageView imageView) {
        Context context = imageView.getContext();
        Glide.with(context)
                .load(url)
                .thumbnail(0.1f)
                .placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image)
                .bitmapTransform(new BlurTransformation(context, 25),
                        new CropCircleTransformation(context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 高斯模糊过滤
     */
    public void displayImageBlur(String url, ImageView imageView,int radius) {
        // The blur strength comes from radius, and the image keeps its normal shape with no crop.
        Context context = imageView.getContext();

        Glide.with(context)
                .load(url)
                .thumbnail(0.1f)
                .placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .bitmapTransform(new BlurTransformation(context, radius))
                .into(imageView);
    }

    /**
     * 清理内存缓存
     */
    public void ClearMemory(Context context) {
        // Glide requires this call on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * 清除硬盘缓存 必须在子线程中操作
     */
    public void ClearDiskMemory(final Context context) {
        // Each call starts a new thread and reports nothing back, so callers cannot tell when the
        // disk cache is empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }
}
