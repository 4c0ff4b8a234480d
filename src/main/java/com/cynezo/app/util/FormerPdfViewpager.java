/*
 * Subclass of PdfViewPager that adds no behavior; each of its three constructors passes its
 * arguments to the matching superclass constructor.
 */
package com.cynezo.app.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 旧讲座页使用的 PDF 翻页控件，与 PdfViewPager 相同
 */
public class FormerPdfViewpager extends PdfViewPager {

    public FormerPdfViewpager(Context context) {
        super(context);
    }

    public FormerPdfViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FormerPdfViewpager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
