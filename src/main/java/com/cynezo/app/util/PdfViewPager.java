/*
 * A FrameLayout that shows a PDF as a horizontally swiped pager, with one rendered bitmap per
 * page. Nothing loads until setDataList stores the Uri and calls initUI. initUI inflates the
 * layout and lets PDFView load the file only to learn the page count, and then attaches the
 * adapter. Each adapter page renders its own bitmap through Pdfium. The previous/next buttons, the
 * page-change listener and the full-screen dialog all read and write the static
 * UtilsPager.currentItem, which is the one shared record of the current page.
 */
package com.cynezo.app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.huanxin.db.UserDao;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public class PdfViewPager extends FrameLayout {
    private ViewPager viewPager;
    private boolean isClick = true;

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
        }
    };
    private Context context;
    /**
     * Pixel offset from the previous onPageScrolled call, compared against the next one to judge
     * swipe direction; -1 before any scroll.
     */
    int lastValue = -1;
    boolean isLeft = true;
    private UserDao userDao;
    private ScheduledExecutorService scheduledExecutorService;
    private TextView num;
    /**
     * Page count from the load callback; it stays 0 until loading finishes, and getCount returns
     * it, so the pager shows no pages before then.
     */
    private int pages = 0;
    /**
     * Set by setDataList; every page render and the dialog viewer read this same Uri.
     */
    private Uri uri;
    private TextView pageNumber;

    private void stopPlay() {  //终止loop播放
        scheduledExecutorService.shutdown();
    }

    /**
     * 一些重要数据的初始化工作
     */
    private void initData() {
        imageViewsList = new ArrayList<ImageView>();

    }

    private ImageView last;
    private ImageView next;

    /**
     * Must run after uri is set, since the PDFView load below reads it; setDataList guarantees
     * that order.
     */
    private void initUI(final Context context) {
        LayoutInflater.from(context).inflate(
                R.layout.pdf_viewpager, this, true);
        PDFView pdfView = (PDFView) findViewById(R.id.pdfview);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        last = (ImageView) findViewById(R.id.last);
        next = (ImageView) findViewById(R.id.next);
        num = (TextView) findViewById(R.id.num);
        pageNumber = (TextView) findViewById(R.id.page_number);
        // PDFView is used here only to obtain nbPages. The pager is configured only inside the
        // callback, so clicks before loading finish see pages == 0 and do nothing.
        pdfView.fromUri(uri).onLoad(new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {
                pages = nbPages;
                // A newly loaded document starts at page 0 in the shared position.
                UtilsPager.currentItem = 0;

                num.setText("/" + nbPages);
                // With one page or none there is nowhere to go forward, so next starts in its off
                // image.
                if (pages <= 1) {
                    next.setImageDrawable(context.getResources().getDrawable(R.drawable.page_next_off));
                } else {
                    next.setImageDrawable(context.getResources().getDrawable(R.drawable.page_next_on));
                }
                viewPager.setFocusable(true);
                viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.class_room_42dp));
                // Keeps three pages on each side alive, so up to seven rendered bitmaps can be
                // held at once.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setAdapter(new MyPagerAdapter());
            }
        }).load();
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with pages = 5, currentItem 2 moves to 3, while currentItem 4 stays,
                // because 4 is not below 4.
                if (pages > 1) {
                    if (UtilsPager.currentItem < (pages - 1)) {
                        int index = UtilsPager.currentItem + 1;
                        viewPager.setCurrentItem(index);
                    }
                }

            }
        });
        last.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backward moves stop at page 0; page-change events then update currentItem and
                // the arrows.
                if (UtilsPager.currentItem != 0) {
                    int index = UtilsPager.currentItem - 1;
                    viewPager.setCurrentItem(index);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The position stored here is what the dialog's close and back handlers later
                // restore the pager to.
                UtilsPager.currentItem = position;
                if (isLeft) {
                    pageNumber.setText((position + 1) + "");
                } else {
                    pageNumber.setText((position + 1) + "");
                }
                setImg();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the pager has settled, so direction is judged only
                // mid-scroll. Example: lastValue 120 then 80 sets isLeft false.
                if (positionOffset != 0) {
                    if (lastValue >= positionOffsetPixels) {
                        isLeft = false;
                    } else if (lastValue < positionOffsetPixels) {
                        isLeft = true;
                    }
                }
                lastValue = positionOffsetPixels;

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

    }

    /**
     * Enables or disables each arrow image from currentItem and pages. Example: pages 3 and item 2
     * give next off and last on, while item 0 gives last off.
     */
    private void setImg() {
        if (UtilsPager.currentItem < (pages - 1)) {
            next.setImageDrawable(context.getResources().getDrawable(R.drawable.page_next_on));
        } else {
            next.setImageDrawable(context.getResources().getDrawable(R.drawable.page_next_off));
        }
        if (UtilsPager.currentItem != 0) {
            last.setImageDrawable(context.getResources().getDrawable(R.drawable.page_last_on));
        } else {
            last.setImageDrawable(context.getResources().getDrawable(R.drawable.page_last_off));
        }


    }

    private View.OnClickListener goListener;

    public void setOnGolistener(View.OnClickListener goListener) {
        this.goListener = goListener;
    }


    private static final boolean isAutoPlay = false;

    private static final int IMAGE_COUNT = 4;

    private static final int TIME_INTERVAL = 5;

    private List<ImageView> imageViewsList;

    /**
     * In the layout editor preview, context stays null and initData is skipped.
     */
    public PdfViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            this.context = context;
            initData();

        }
    }

    public PdfViewPager(Context context) {
        this(context, null);
    }

    public PdfViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates the UserDao and builds the whole UI for this Uri; it is the only path into initUI.
     */
    public void setDataList(Uri uriList) {
        uri = uriList;
        userDao = new UserDao(context);
        initUI(context);
    }

    public void destory() {
    }


    //加载bitmap数据
    private Bitmap generateImageFromPdf(Uri pdfUri, int pageIndex) {
        // Opens the document afresh for every page request. Width and height come from the page
        // size in points, giving one bitmap pixel per point. Any exception returns null, and the
        // caller then shows an empty ImageView.
        PdfiumCore pdfiumCore = new PdfiumCore(context);
        Bitmap bitmap = null;
        PdfDocument pdfDocument = null;
        try {
            pdfDocument = pdfiumCore.newDocument(context.getContentResolver().openFileDescriptor(pdfUri, "r"));
            pdfiumCore.openPage(pdfDocument, pageIndex);

            int width = pdfiumCore.getPageWidthPoint(pdfDocument, pageIndex);
            int height = pdfiumCore.getPageHeightPoint(pdfDocument, pageIndex);

            // ARGB_8888 - best quality, high memory usage, higher possibility of OutOfMemoryError
            // RGB_565 - little worse quality, twice less memory usage
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            pdfiumCore.renderPageBitmap(pdfDocument, bitmap, pageIndex, 0, 0,
                    width, height);

            return bitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (pdfDocument != null) {
                // Runs on both the success and the exception path, so the native document is
                // released either way.
                pdfiumCore.closeDocument(pdfDocument); // important!
            }
        }
    }


    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Pager size follows the page count found by the PDFView load.
            return pages;
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            (((ViewPager) container)).removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without a parent and then added to the container by hand. The view itself
            // is returned as the key, which isViewFromObject compares by identity.
            View view = View.inflate(context, R.layout.pdf_viewpager_item, null);
            ImageView image = (ImageView) view.findViewById(R.id.image);
            (container).addView(view);
            // Renders synchronously each time the pager instantiates a page, including when it
            // re-creates one after destroyItem.
            Bitmap bitmap = generateImageFromPdf(uri, position);
            image.setImageBitmap(bitmap);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCustomizeDialog();
                }
            });
            return view;
        }

        /**
         * Left empty, so the pager state saved by the framework is not applied.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * 弹出的自定义对话框
         */
        private void showCustomizeDialog() {
            // Builds a new full-width dialog on every tap, with a DialogPdfView fed the same Uri.
            final View view = LayoutInflater.from(context).inflate(R.layout.dialog_pdf, null);
            final DialogPdfView viewPager = (DialogPdfView) view.findViewById(R.id.viewpager);
            ImageView close = (ImageView) view.findViewById(R.id.close);
            // A null Uri hides the inner viewer instead of loading it.
            if(uri != null){
                viewPager.setVisibility(VISIBLE);
                viewPager.setDataList(uri);
            }else{
                viewPager.setVisibility(GONE);
            }
            final Dialog dialog = new Dialog(context, R.style.dialog_animations);
            dialog.setContentView(view);
            dialog.show();
            close.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    // Moves the outer pager to whatever UtilsPager.currentItem holds when the
                    // dialog closes.
                    PdfViewPager.this.viewPager.setCurrentItem(UtilsPager.currentItem);
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            PdfViewPager.this.viewPager.setCurrentItem(UtilsPager.currentItem);
                            break;
                    }
                    // Returning false leaves the back key unconsumed, so the dialog's default
                    // handling still closes it after the pager is resynced.
                    return false;
                }
            });


            // Zero decor padding plus MATCH_PARENT width makes the dialog span the full screen
            // width, with height following its content.
            Window win = dialog.getWindow();
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(lp);

        }
    }


}
