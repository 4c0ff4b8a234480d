/*
 * Shrinks an image file for upload. It decodes the image at a reduced size, scales the long side
 * down to at most 1280 pixels, and writes a JPEG copy into the app cache's "thumb" folder; the
 * original file is left as it is.
 */
package com.cynezo.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片处理
 */
public class ImageUtils {

    /**
     * 上传前压缩：长边缩到 1280 像素以内、JPEG 质量 80，存到缓存目录。
     * 图片无法解码或写入失败时返回原路径。
     */
    public static String createThumbImgFile(Context context, String filePath) {
        final int maxSide = 1280;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return filePath;
        }
        int sample = 1;
        // Finds the largest power-of-two sample that keeps the decoded long side at or above 1280.
        // For 5000x3000, 5000/2 is 2500, so the sample becomes 2; 5000/4 is 1250, so the loop
        // stops. The 2500x1500 decode is then scaled to 1280x768.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return filePath;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > maxSide) {
            float scale = (float) maxSide / longSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // createScaledBitmap can return the same bitmap, which must not be recycled while it
            // is still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(context.getCacheDir(), "thumb");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A millisecond-stamped name keeps successive thumbs apart.
        File thumb = new File(dir, "thumb_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(thumb);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            return thumb.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return filePath;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
