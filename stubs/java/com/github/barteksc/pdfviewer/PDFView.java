/* Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): shows a PDF one page at a time, rendered by
   the served pdfium-android (com.shockwave.pdfium); a swipe turns the page; reports the page count on load and
   each page change. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    private final ImageView pageView;
    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;
    private int pageCount;
    private int currentPage;
    private Configurator config;
    private float downX;
    private float downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pageView.setBackgroundColor(Color.WHITE);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    private void open(final Configurator configurator) {
        config = configurator;
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, configurator.spacing, getResources().getDisplayMetrics());
        pageView.setPadding(spacing, 0, spacing, 0);
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(configurator.uri, "r");
                    final PdfiumCore core = new PdfiumCore(context);
                    final PdfDocument document = core.newDocument(fd);
                    final int count = core.getPageCount(document);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            pdfiumCore = core;
                            pdfDocument = document;
                            pageCount = count;
                            if (configurator.onLoadCompleteListener != null) {
                                configurator.onLoadCompleteListener.loadComplete(count);
                            }
                            showPage(configurator.defaultPage);
                        }
                    });
                } catch (Throwable t) {
                    Log.e(TAG, "load pdf error", t);
                }
            }
        }).start();
    }

    private void showPage(int page) {
        if (pdfDocument == null || pageCount == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(pageCount - 1, page));
        try {
            pdfiumCore.openPage(pdfDocument, currentPage);
            int width = pdfiumCore.getPageWidth(pdfDocument, currentPage);
            int height = pdfiumCore.getPageHeight(pdfDocument, currentPage);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, currentPage, 0, 0, width, height);
            pageView.setImageBitmap(bitmap);
        } catch (Throwable t) {
            Log.e(TAG, "render page error", t);
        }
        if (config.onPageChangeListener != null) {
            config.onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (config == null || !config.enableSwipe) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float delta = config.swipeHorizontal ? event.getX() - downX : event.getY() - downY;
                float min = 50 * getResources().getDisplayMetrics().density;
                if (delta <= -min && currentPage < pageCount - 1) {
                    showPage(currentPage + 1);
                } else if (delta >= min && currentPage > 0) {
                    showPage(currentPage - 1);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
            pdfDocument = null;
        }
        super.onDetachedFromWindow();
    }

    public class Configurator {
        private final Uri uri;
        private boolean enableSwipe = true;
        private int defaultPage = 0;
        private int spacing = 0;
        private boolean swipeHorizontal = false;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public void load() {
            open(this);
        }
    }
}
