/*
 * Provides one shared instance whose single method loads an image URL into an ImageView through
 * Universal Image Loader. It shows a placeholder, caches in memory and on disk, and rounds the
 * corners.
 */
package com.cynezo.app.cache;

import android.widget.ImageView;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.util.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 带缓存的网络图片显示
 */
public class ImageUtils {

    /**
     * Volatile, so once set, a thread's unsynchronized read in getInstance sees the fully built
     * object.
     */
    private static volatile ImageUtils mInstance;

    private ImageUtils() {
    }

    /**
     * Double-checked locking: the first check skips the lock once an instance exists, and the
     * second check inside the lock stops two racing threads from each creating one.
     */
    public static ImageUtils getInstance() {
        if (mInstance == null) {
            synchronized (ImageUtils.class) {
                if (mInstance == null) {
                    mInstance = new ImageUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 显示圆角图片（圆角够大即为圆形头像），内存和磁盘都缓存
     *
     * @param roundPixels 圆角半径（像素）
     */
    public void DisPlayIVCirl(ImageView imageView, String url, int roundPixels) {
        // Configures the global ImageLoader on first use, so callers need not initialize it
        // themselves. Without this step, displayImage throws on an uninitialized loader.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoaderUtil.configureImageLoad(AppContext.getInstance());
        }
        // A new options object is built on every call, with roundPixels applied per call. The same
        // drawable appears while loading, for a null or empty URL, and on failure, so those three
        // states look alike on screen.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bg_normal)
                .showImageForEmptyUri(R.drawable.bg_normal)
                .showImageOnFail(R.drawable.bg_normal)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(roundPixels))
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
