/*
 * Stand-in for the hyphenate EaseUI kit: the letter bar beside a contact list; touching a letter
 * moves the list to that letter's section (the list's adapter is a SectionIndexer).
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class EaseSidebar extends View {
    private static final String[] SECTIONS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ListView listView;

    public EaseSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() / (float) SECTIONS.length;
        for (int i = 0; i < SECTIONS.length; i++) {
            canvas.drawText(SECTIONS[i], getWidth() / 2f, height * (i + 1) - height / 4, paint);
        }
    }

    /**
     * This stub only moves the list to the touched letter; EaseUI's sidebar also shows that letter
     * in a floating header while it is touched.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                moveTo(sectionAt(event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
                return true;
        }
        return super.onTouchEvent(event);
    }

    private String sectionAt(float y) {
        int index = (int) (y / (getHeight() / (float) SECTIONS.length));
        if (index < 0) {
            index = 0;
        } else if (index >= SECTIONS.length) {
            index = SECTIONS.length - 1;
        }
        return SECTIONS[index];
    }

    private void moveTo(String letter) {
        if (listView == null) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (!(adapter instanceof SectionIndexer)) {
            return;
        }
        SectionIndexer indexer = (SectionIndexer) adapter;
        Object[] sections = indexer.getSections();
        for (int i = 0; i < sections.length; i++) {
            if (letter.equals(sections[i])) {
                listView.setSelection(indexer.getPositionForSection(i));
                return;
            }
        }
    }
}
