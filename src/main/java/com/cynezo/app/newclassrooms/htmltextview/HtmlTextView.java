/*
 * Sets its text from HTML with Html.fromHtml, using one of two image getters, and uses a
 * LinkMovementMethod so links respond to taps. The network getter returns a UrlDrawable
 * placeholder at once and starts an asynchronous ImageLoader load. When the load completes, it
 * scales the bitmap down to the text width, places it inside the placeholder, and resets the text
 * so the layout measures the new size.
 */
package com.cynezo.app.newclassrooms.htmltextview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * TextView that shows an HTML fragment, with its img tags loaded from the network and fitted to
 * the view's width, and its links clickable.
 */
public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows html. Images load from their src url; useLocalDrawables reads src as the name of an
     * app drawable instead.
     */
    public void setHtmlFromString(String html, boolean useLocalDrawables) {
        Html.ImageGetter imageGetter = useLocalDrawables ? new LocalImageGetter() : new UrlImageGetter();
        // A null html becomes an empty string, so fromHtml never gets null.
        setText(Html.fromHtml(html == null ? "" : html, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class LocalImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            int id = getResources().getIdentifier(source, "drawable", getContext().getPackageName());
            // getIdentifier returns 0 for an unknown name, and then fromHtml receives null for
            // that image.
            if (id == 0) {
                return null;
            }
            Drawable d = getResources().getDrawable(id);
            // The bounds are set to the drawable's intrinsic size, unscaled; a drawable without
            // bounds has zero size.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
    }

    private class UrlImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            final UrlDrawable urlDrawable = new UrlDrawable();
            // With no source, or an ImageLoader that is not initialized, the empty placeholder is
            // returned and never filled, so it draws nothing.
            if (source == null || !ImageLoader.getInstance().isInited()) {
                return urlDrawable;
            }
            ImageLoader.getInstance().loadImage(source, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage == null) {
                        return;
                    }
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), loadedImage);
                    int width = loadedImage.getWidth();
                    int height = loadedImage.getHeight();
                    // The space for an image is the view width minus horizontal padding. It is 0
                    // or less before the view is laid out, and then no scaling is done.
                    int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                    if (maxWidth > 0 && width > maxWidth) {
                        // The height is scaled by the same ratio with integer math: an 800x600
                        // image in a 400 px wide area becomes 400x300.
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    drawable.setBounds(0, 0, width, height);
                    // The placeholder's bounds must match too, because urlDrawable is the object
                    // fromHtml received, so the layout sizes the image from it.
                    urlDrawable.setBounds(0, 0, width, height);
                    urlDrawable.drawable = drawable;
                    // Sets the text again so that the layout makes room for the loaded image.
                    setText(getText());
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
            return urlDrawable;
        }
    }

    /**
     * Placeholder returned to Html.fromHtml that draws the image once it has loaded.
     */
    static class UrlDrawable extends BitmapDrawable {
        /**
         * Null until loading completes, so draw does nothing before then.
         */
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
