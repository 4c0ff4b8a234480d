/* Stand-in for glide-transformations for Glide 3 (jp.wasabeef.glide.transformations): blurs the bitmap with the
   given radius (three box-blur passes, close to a Gaussian blur). */
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs with three rounds of a horizontal and then a vertical box blur of radius max(1, radius/3),
 * averaging each ARGB channel over the pixels inside the window, so edge pixels average fewer
 * values. The result goes into a pooled or new ARGB_8888 bitmap of the source's size; for example,
 * radius 25 gives box radius 8, a 17-pixel window.
 */
public class BlurTransformation extends BitmapTransformation {
    private final int mRadius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int boxRadius = Math.max(1, mRadius / 3);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, boxRadius, true);
            boxBlur(buffer, pixels, width, height, boxRadius, false);
        }
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One pass of a box blur along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            for (int i = -r; i <= r; i++) {
                if (i >= 0 && i < length) {
                    int c = src[index(line, i, width, horizontal)];
                    a += c >>> 24; red += (c >> 16) & 0xFF; green += (c >> 8) & 0xFF; blue += c & 0xFF;
                    count++;
                }
            }
            for (int i = 0; i < length; i++) {
                dst[index(line, i, width, horizontal)] = (int) (a / count) << 24 | (int) (red / count) << 16
                        | (int) (green / count) << 8 | (int) (blue / count);
                int out = i - r;
                int in = i + r + 1;
                if (out >= 0) {
                    int c = src[index(line, out, width, horizontal)];
                    a -= c >>> 24; red -= (c >> 16) & 0xFF; green -= (c >> 8) & 0xFF; blue -= c & 0xFF;
                    count--;
                }
                if (in < length) {
                    int c = src[index(line, in, width, horizontal)];
                    a += c >>> 24; red += (c >> 16) & 0xFF; green += (c >> 8) & 0xFF; blue += c & 0xFF;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + mRadius + ")";
    }
}
