/*
 * Shows Universal Image Loader bitmaps as a drawable that rounds only a chosen set of corners.
 * display wraps each bitmap in a FlexibleRoundedDrawable. The drawable stretches the bitmap
 * through a shader to its bounds and draws a fully rounded rectangle. It then paints square
 * patches over the corners left out of the mask.
 */
package com.cynezo.app.newclassrooms.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Image loader displayer that rounds only the chosen corners of the image: corners is a mask of
 * CORNER_TOP_LEFT (1), CORNER_TOP_RIGHT (2), CORNER_BOTTOM_LEFT (4) and CORNER_BOTTOM_RIGHT (8),
 * so 3 rounds the top two and 15 all four.
 */
public class FlexibleRoundedBitmapDisplayer implements BitmapDisplayer {

    /**
     * CORNER_NONE gives every corner a square patch, so the whole image draws square.
     */
    public static final int CORNER_NONE = 0;
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;
    public static final int CORNER_ALL = CORNER_TOP_LEFT | CORNER_TOP_RIGHT | CORNER_BOTTOM_LEFT | CORNER_BOTTOM_RIGHT;

    /**
     * Radius in pixels, used for both axes of each rounded corner and as the side of each square
     * patch.
     */
    protected final int cornerRadius;
    protected final int corners;

    public FlexibleRoundedBitmapDisplayer(int cornerRadiusPixels, int corners) {
        this.cornerRadius = cornerRadiusPixels;
        this.corners = corners;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageDrawable(new FlexibleRoundedDrawable(bitmap, cornerRadius, corners));
    }

    public static class FlexibleRoundedDrawable extends Drawable {
        private final float cornerRadius;
        private final int corners;
        private final RectF mRect = new RectF();
        private final RectF mBitmapRect;
        /**
         * CLAMP would repeat edge pixels past the bitmap, but the matrix set in onBoundsChange
         * maps the bitmap exactly onto the bounds.
         */
        private final BitmapShader bitmapShader;
        private final Paint paint;

        public FlexibleRoundedDrawable(Bitmap bitmap, int cornerRadius, int corners) {
            this.cornerRadius = cornerRadius;
            this.corners = corners;
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mBitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(bitmapShader);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // mRect starts at 0,0 with the bounds' size, and all drawing happens in that local
            // space.
            mRect.set(0, 0, bounds.width(), bounds.height());
            android.graphics.Matrix shaderMatrix = new android.graphics.Matrix();
            // FILL scales each axis on its own, so a 200x100 bitmap in 100x100 bounds is halved in
            // width only and its aspect ratio changes.
            shaderMatrix.setRectToRect(mBitmapRect, mRect, android.graphics.Matrix.ScaleToFit.FILL);
            bitmapShader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(mRect, cornerRadius, cornerRadius, paint);
            // With corners 3 (top two), 15 ^ 3 = 12 leaves bottom-left and bottom-right to be
            // squared.
            int notRounded = CORNER_ALL ^ corners;
            // Square corners are painted over the rounded ones that are not in the mask.
            if ((notRounded & CORNER_TOP_LEFT) != 0) {
                // Each patch is a radius-sized square drawn with the same shader paint, so it
                // shows the image pixels that the rounding cut away.
                canvas.drawRect(0, 0, cornerRadius, cornerRadius, paint);
            }
            if ((notRounded & CORNER_TOP_RIGHT) != 0) {
                canvas.drawRect(mRect.right - cornerRadius, 0, mRect.right, cornerRadius, paint);
            }
            if ((notRounded & CORNER_BOTTOM_LEFT) != 0) {
                canvas.drawRect(0, mRect.bottom - cornerRadius, cornerRadius, mRect.bottom, paint);
            }
            if ((notRounded & CORNER_BOTTOM_RIGHT) != 0) {
                canvas.drawRect(mRect.right - cornerRadius, mRect.bottom - cornerRadius, mRect.right, mRect.bottom, paint);
            }
        }

        @Override
        public int getOpacity() {
            // Translucent because rounded corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and color filter go to the one paint, so they apply to the rounded shape and
            // the patches alike.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }
    }
}
