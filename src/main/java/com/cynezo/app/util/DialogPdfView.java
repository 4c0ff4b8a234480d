/*
 * A FrameLayout that shows a PDF from a Uri inside a dialog layout. It uses PDFView to page
 * horizontally and two TextViews to show the current page number and the total page count. The
 * host constructs the view and then calls setDataList with the Uri, which inflates the layout and
 * starts loading; nothing is displayed before that call. The current page is kept in the static
 * UtilsPager.currentItem, which sets the starting page and is rewritten on every page change, so a
 * later load opens on the last page viewed. generateImageFromPdf renders one page to a Bitmap with
 * PdfiumCore for the inner pager adapter.
 */
package com.cynezo.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.db.UserDao;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class DialogPdfView extends FrameLayout {
    private static final boolean isAutoPlay = false;
    private Context context;
    private ViewPager viewPager;
    private List<ImageView> imageViewsList;
    private ScheduledExecutorService scheduledExecutorService;
    // 轮播间隔：秒
    private static final int TIME_INTERVAL = 5;
    // 轮播图片数量
    private static final int IMAGE_COUNT = 4;

    private ImageView last;
    private ImageView next;
    private UserDao userDao;
    private View.OnClickListener goListener;
    private boolean isClick = true;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    int lastValue = -1;
    boolean isLeft = true;

    public DialogPdfView(Context context) {
        this(context, null);
    }

    public DialogPdfView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Setup is skipped in the layout editor preview. At runtime the context is kept, because
     * setDataList and generateImageFromPdf need it later.
     */
    public DialogPdfView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
            if (!this.isInEditMode()) {
            this.context = context;
            initData();
        }
    }

    private void stopPlay() {
        scheduledExecutorService.shutdown();
    }

    private void initData() {
        imageViewsList = new ArrayList<ImageView>();
    }


    private void initUI(Context context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below search within it.
        LayoutInflater.from(context).inflate(R.layout.doalog_pdf_viewpager, this, true);

        PDFView pdfView = (PDFView) findViewById(R.id.pdfview);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        num = (TextView) findViewById(R.id.num);
        pageNumber = (TextView) findViewById(R.id.page_number);

        // Reads the uri field, so setDataList must have stored it first. The document opens on
        // UtilsPager.currentItem, with 100 dp between pages.
        pdfView.fromUri(uri)
                .enableSwipe(true) // allows to block changing pages using swipe
                .defaultPage(UtilsPager.currentItem)
                .spacing(100) // in dp
                .swipeHorizontal(true)
                .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                // nbPages is the total page count and page indexes are zero-based.
                                // With 12 pages and currentItem 0, the labels read 1 and /12.
                                num.setText("/" + nbPages);
                                pageNumber.setText((UtilsPager.currentItem + 1) + "");
                            }
                        }
                )
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // Writing the index back to the shared field lets the next load start on
                        // this page. The label again adds 1 to the zero-based page.
                        UtilsPager.currentItem = page;
                        String text = "" + (page + 1);
                        pageNumber.setText(text);
                    }
                })
                .load();
    }

    public void setOnGolistener(OnClickListener listener) {
        this.goListener = listener;
    }


    public void setDataList(Uri uri) {
        // The uri must be stored before initUI, which reads it. Each call inflates the layout into
        // this view again.
        this.uri = uri;
        userDao = new UserDao(context);

        initUI(context);
    }

    /**
     * 从pdf中提取指定页生成一张图片
     * */
    private Bitmap generateImageFromPdf(Uri pdfUri,int number)
    {
        int pageNumber = number;
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        try {
            // Mode "r" opens the file read-only through the ContentResolver, so the Uri must be
            // one the resolver can open.
            ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(pdfUri, "r");
            PdfDocument pdfDocument = pdfiumCore.newDocument(fd);

            pdfiumCore.openPage(pdfDocument, pageNumber);

            // The page size comes in PDF points and is used directly as pixels, so a 612 by 792
            // point page becomes a 612 by 792 ARGB_8888 bitmap.
            int width = pdfiumCore.getPageWidthPoint(pdfDocument, pageNumber);
            int height = pdfiumCore.getPageHeightPoint(pdfDocument, pageNumber);

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageNumber, 0, 0,
                    width, height);

            pdfiumCore.closeDocument(pdfDocument);
            return bitmap;
        } catch(Exception e) {
            return null;
        }
    }

    public void destory() {

    }

    private TextView pageNumber;
    private TextView num;
    private int p;
    private int pages = 0;
    private Uri uri;


    private class MyPagerAdapter extends PagerAdapter {
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        /**
         * Each page view is rendered synchronously for its position via generateImageFromPdf. A
         * null bitmap leaves the image empty.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            View inflate = View.inflate(context, R.layout.dialog_pdf_item, null);
            BaseDragZoomImageView image = (BaseDragZoomImageView) inflate.findViewById(R.id.image);
            container.addView(inflate);
            Bitmap bitmap = generateImageFromPdf(uri,position);
            image.setImageBitmap( bitmap);
            return inflate;
        }

        @Override
        public int getCount() {
            return pages;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }
}
