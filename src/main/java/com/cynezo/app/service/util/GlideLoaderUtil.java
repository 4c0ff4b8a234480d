/*
 * Stateless helper reached through a lazily made singleton. Each method takes its Glide context
 * from the ImageView, so loads follow that view's lifecycle. URL loads show a placeholder both
 * while loading and on error. Local file loads bypass both caches, so a file rewritten at the same
 * path shows its new content. Corner rounding comes from the nested RoundTransform.
 */
package com.cynezo.app.service.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cynezo.app.R;
import com.cynezo.app.widget.GlideCircleTransform;

import java.io.File;

/**
 * Loads pictures into ImageViews with Glide: as they are, as circles (avatars) or with rounded
 * corners, from a url or from a local file.
 */
public class GlideLoaderUtil {

    private static final int DEFAULT_RADIUS = 4;
    private static GlideLoaderUtil mInstance;

    /**
     * The instance has no fields, so a single one serves every caller.
     */
    public static GlideLoaderUtil getmInstance() {
        if (mInstance == null) {
            synchronized (GlideLoaderUtil.class) {
                if (mInstance == null) {
                    mInstance = new GlideLoaderUtil();
                }
            }
        }
        return mInstance;
    }

    private GlideLoaderUtil() {
    }

    public void displayImage(String url, ImageView imageView) {
        Context context = imageView.getContext();
        // The same default image covers both the loading and the failed case.
        Glide.with(context).load(url).placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image).into(imageView);
    }

    /**
     * Circle crop, for avatars.
     */
    public void displayImageRound(String url, ImageView imageView) {
        Context context = imageView.getContext();
        // Avatars use the face drawable as placeholder and error image, then a circle crop.
        Glide.with(context).load(url).placeholder(R.drawable.widget_dface).error(R.drawable.widget_dface)
                .transform(new GlideCircleTransform(context)).into(imageView);
    }

    public void displayImageRoundRadius(String url, ImageView imageView) {
        displayImageRoundRadius(url, imageView, DEFAULT_RADIUS);
    }

    /**
     * Center crop with corners rounded by radius dp.
     */
    public void displayImageRoundRadius(String url, ImageView imageView, int radius) {
        Context context = imageView.getContext();
        // CenterCrop runs first, so the corners are rounded on the bitmap already cropped to the
        // view's size.
        Glide.with(context).load(url).placeholder(R.drawable.ease_default_image)
                .error(R.drawable.ease_default_image)
                .transform(new CenterCrop(context), new RoundTransform(context, radius)).into(imageView);
    }

    public void displayLoaclFileImage(ImageView imageView, File file) {
        // Turning off both caches makes a changed file at the same path load fresh rather than
        // from cache.
        Glide.with(imageView.getContext()).load(file).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(imageView);
    }

    public void displayLoaclFileImageRound(ImageView imageView, File file) {
        Context context = imageView.getContext();
        Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .transform(new GlideCircleTransform(context)).into(imageView);
    }

    /**
     * Empties Glide's memory cache now and its disk cache in the background.
     */
    public void ClearDiskMemory(final Context context) {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // split.
        Glide.get(context).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, int dp) {
            super(context);
            // The dp value becomes pixels: 4 dp at density 3 is 12 px.
            this.radius = context.getResources().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            if (source == null) return null;
            // A pooled bitmap of the source's size is reused when one is available; otherwise a
            // new one is allocated.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The CLAMP shader paints the source's pixels, and drawRoundRect with it leaves the
            // corners outside the curve transparent.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            // The output keeps the source's size and ignores outWidth and outHeight.
            canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The rounded radius goes into the cache key, so 12 px and 8 px versions of a picture
            // are cached apart.
            return getClass().getName() + Math.round(radius);
        }
    }
}
