/*
 * Keeps decoded images in memory by URL key: one LRU cache for Bitmaps and one for Glide
 * drawables, each capped at an eighth of the app's maximum heap, measured in bytes. One shared
 * instance is made on the first getInstance call, and put and get go straight to the matching
 * LruCache, which evicts the least recently used entries once the total passes the cap.
 */
package com.cynezo.app.personal.ui;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

/**
 * bitmap图片cache缓存
 *
 */
public class PersonalImageCache {
    private static PersonalImageCache imageCache;
    private LruCache<String, Bitmap> cache = null;
    private LruCache<String, GlideDrawable> cacheDrawble = null;

    private PersonalImageCache() {
        // With a 256 MB heap limit the cap is 32 MB, and a bitmap with 4,000 bytes per row and
        // 1,000 rows counts as 4,000,000 bytes.
        cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
        // sizeOf counts the approximate bytes of each drawable, so the same byte limit applies.
        cacheDrawble = new LruCache<String, GlideDrawable>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, GlideDrawable drawable) {
                if (drawable instanceof GlideBitmapDrawable) {
                    Bitmap bitmap = ((GlideBitmapDrawable) drawable).getBitmap();
                    return bitmap.getRowBytes() * bitmap.getHeight();
                }
                // Other drawables are estimated at 4 bytes per pixel, so 100 by 50 gives 20,000;
                // the floor of 1 keeps a zero-size estimate from counting as free.
                return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
            }
        };
    }

    public synchronized static PersonalImageCache getInstance() {
        if (null == imageCache) {
            imageCache = new PersonalImageCache();
        }

        return imageCache;
    }

    // 放图片
    public Bitmap put(String url, Bitmap bmp) {
        // Returns the bitmap previously stored under this URL, or null if there was none.
        return cache.put(url, bmp);
    }

    // 取图片
    public Bitmap get(String url) {
        return cache.get(url);
    }

    // 放图片
    public GlideDrawable putDrawble(String url, GlideDrawable bmp) {
        return cacheDrawble.put(url, bmp);
    }

    // 取图片
    public GlideDrawable getDrawble(String url) {
        return cacheDrawble.get(url);
    }

}
