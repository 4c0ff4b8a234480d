package com.cynezo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MyListView extends ListView {

    private Context context;

    public MyListView(Context context) {
        super(context);
        this.context = context;
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * AT_MOST with Integer.MAX_VALUE >> 2 (536870911), the largest size that fits beside the two
     * mode bits. The list then measures every row and takes their full height instead of scrolling
     * by itself.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST));
    }

    /**
     * Back on the window (a RecyclerView row scrolled in again), AbsListView marks its data as changed
     * but asks for no layout, and a list with changed data takes no taps: it is laid out again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestLayout();
    }
}
