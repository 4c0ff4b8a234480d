/*
 * Glide BitmapTransformation that cuts a centred square from the source, draws it through a circle
 * into a bitmap taken from Glide's pool, and optionally strokes a border inside the circle's edge.
 * The border paint exists only when the three-argument constructor is used, and getId adds border
 * width and colour to the cache key.
 */
package com.cynezo.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that crops the image to a circle, optionally with a coloured border
 * (width in dp).
 */
public class GlideCircleTransform extends BitmapTransformation {

    private Paint mBorderPaint;
    private float mBorderWidth;

    public GlideCircleTransform(Context context) {
        super(context);
    }

    public GlideCircleTransform(Context context, float borderWidth, int borderColor) {
        super(context);
        // Border width in pixels: 2dp at density 3 gives 6 px.
        mBorderWidth = context.getResources().getDisplayMetrics().density * borderWidth;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // The side shrinks by half the border width: a 200x300 source with a 6 px border gives
        // 197, cut at x = 1 and y = 51. outWidth and outHeight are not used.
        int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // Reuses a pooled bitmap when Glide has one of this size and config, and allocates a new
        // one otherwise.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (mBorderPaint != null) {
            // The radius is pulled in by half the stroke so the whole border stays inside the
            // bitmap: with r = 98.5 and a 6 px stroke, the circle is drawn at 95.5.
            float borderRadius = r - mBorderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        }
        return result;
    }

    @Override
    public String getId() {
        // Different border widths or colours give different ids, so Glide does not share cached
        // results between them.
        return getClass().getName() + mBorderWidth + (mBorderPaint == null ? 0 : mBorderPaint.getColor());
    }
}
