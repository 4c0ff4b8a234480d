/*
 * Wheel picker built as a ScrollView around one vertical LinearLayout of TextView rows. setItems
 * pads the list with blank rows and rebuilds the rows; the first row measured fixes itemHeight,
 * and the view is sized to displayItemCount rows. Every scroll change recolours the row nearest
 * the middle. Lifting the finger starts a poller that samples the scroll position every newCheck
 * ms until it stops, then snaps to a row and calls the listener. setOffset must come before
 * setItems, because both the padding and the row count read offset.
 */
package com.cynezo.app.recruit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker of text items: a vertical list showing 2 * offset + 1 rows, where the middle row
 * is the selection (between two lines). Scrolling snaps to a row and tells the listener the
 * selected index (counted with the offset blank rows in front) and its text.
 */
public class MyWheelView extends ScrollView {

    /**
     * With offset 1, the wheel shows 3 rows: one blank or neighbour above, the selection, and one
     * below.
     */
    public static final int OFF_SET_DEFAULT = 1;

    private Context context;
    private LinearLayout views;
    private List<String> items;
    private int offset = OFF_SET_DEFAULT;
    private int displayItemCount;
    /**
     * Counts the blank rows in front, so at offset 1 the first real item has index 1.
     */
    private int selectedIndex = 1;
    /**
     * Scroll position from the poller's last sample; the runnable compares it with the current
     * one.
     */
    private int initialY;
    private Runnable scrollerTask;
    /**
     * Poll interval in milliseconds between scroll samples.
     */
    private int newCheck = 50;
    /**
     * Stays 0 until the first row is measured; the poller and refreshItemView both guard against
     * dividing by it.
     */
    private int itemHeight = 0;
    /**
     * Pixel y of the middle row's top and bottom, computed once; itemHeight 60 at offset 1 gives
     * 60 and 120.
     */
    private int[] selectedAreaBorder;
    private Paint paint;
    private int viewWidth;
    private OnWheelViewListener onWheelViewListener;

    public MyWheelView(Context context) {
        super(context);
        init(context);
    }

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        this.addView(views);

        scrollerTask = new Runnable() {
            public void run() {
                int newY = getScrollY();
                // An unchanged scroll between two samples means the scroll has stopped; otherwise
                // the poller samples again.
                if (initialY - newY == 0) {
                    if (itemHeight == 0) return;
                    // Example with itemHeight 60 and offset 1: initialY 150 gives remainder 30 and
                    // divided 2. Since 30 is not above 30, it snaps to 120 and selects index 3. At
                    // 160, remainder 40 snaps to 180 and selects index 4.
                    final int remainder = initialY % itemHeight;
                    final int divided = initialY / itemHeight;
                    if (remainder == 0) {
                        selectedIndex = divided + offset;
                        onSeletedCallBack();
                    } else if (remainder > itemHeight / 2) {
                        // The snap scroll fires onScrollChanged and recolours the rows, but it
                        // does not restart the poller, because only ACTION_UP starts it.
                        MyWheelView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                MyWheelView.this.smoothScrollTo(0, initialY - remainder + itemHeight);
                                selectedIndex = divided + offset + 1;
                                onSeletedCallBack();
                            }
                        });
                    } else {
                        MyWheelView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                MyWheelView.this.smoothScrollTo(0, initialY - remainder);
                                selectedIndex = divided + offset;
                                onSeletedCallBack();
                            }
                        });
                    }
                } else {
                    initialY = getScrollY();
                    // Still moving, so the poller reschedules itself with the newest position.
                    MyWheelView.this.postDelayed(scrollerTask, newCheck);
                }
            }
        };
    }


    public void setItems(List<String> list) {
        // The items are copied from list, so later changes to the caller's list do not reach the
        // wheel.
        if (null == items) {
            items = new ArrayList<String>();
        }
        items.clear();
        items.addAll(list);
        // blank rows before and after, so the first and last items can reach the middle
        for (int i = 0; i < offset; i++) {
            // Each pass adds one blank at each end: offset 1 turns ["a","b"] into ["","a","b",""].
            items.add(0, "");
            items.add("");
        }
        initData();
    }

    /**
     * Takes effect only at the next setItems call; the rows and padding already built keep the old
     * offset.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    private void startScrollerTask() {
        initialY = getScrollY();
        this.postDelayed(scrollerTask, newCheck);
    }

    private void initData() {
        // For example, offset 2 gives 5 visible rows.
        displayItemCount = offset * 2 + 1;
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        // Scroll position 0 colours the row at index offset, the first real item, as selected.
        refreshItemView(0);
    }

    private TextView createView(String item) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv.setText(item);
        tv.setGravity(Gravity.CENTER);
        int padding = dip2px(15);
        tv.setPadding(padding, padding, padding, padding);
        // Only the first row is measured; every row is assumed to share its height, since all use
        // the same text size, padding and single line.
        if (0 == itemHeight) {
            tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemHeight = tv.getMeasuredHeight();
            // The visible height is a whole number of rows, e.g. 60 px times 3 rows is 180 px.
            views.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * displayItemCount));
            // The params are null before the view is added to a parent; in that case only the
            // inner layout is sized.
            ViewGroup.LayoutParams lp = this.getLayoutParams();
            if (lp != null) {
                lp.height = itemHeight * displayItemCount;
                this.setLayoutParams(lp);
            }
        }
        return tv;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItemView(t);
    }

    private void refreshItemView(int y) {
        // Picks the row under the middle line and rounds up past half a row: with itemHeight 60, y
        // 95 and offset 1, the remainder 35 exceeds 30, so the position is 3.
        int position = itemHeight == 0 ? 0 : y / itemHeight + offset;
        if (itemHeight != 0) {
            int remainder = y % itemHeight;
            int divided = y / itemHeight;
            if (remainder != 0 && remainder > itemHeight / 2) {
                position = divided + offset + 1;
            }
        }
        int childSize = views.getChildCount();
        for (int i = 0; i < childSize; i++) {
            TextView itemView = (TextView) views.getChildAt(i);
            if (null == itemView) {
                return;
            }
            // The selected row is drawn blue and all others grey, recomputed on every scroll
            // change.
            itemView.setTextColor(position == i ? Color.parseColor("#0288ce") : Color.parseColor("#bbbbbb"));
        }
    }

    private int[] obtainSelectedAreaBorder() {
        if (null == selectedAreaBorder) {
            selectedAreaBorder = new int[2];
            // The two lines sit at the top and bottom of the middle row, which starts offset rows
            // down.
            selectedAreaBorder[0] = itemHeight * offset;
            selectedAreaBorder[1] = itemHeight * (offset + 1);
        }
        return selectedAreaBorder;
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Falls back to the screen width until onSizeChanged supplies the view's real width.
        if (viewWidth == 0) {
            viewWidth = getResources().getDisplayMetrics().widthPixels;
        }
        if (null == paint) {
            paint = new Paint();
            paint.setColor(Color.parseColor("#83cde6"));
            paint.setStrokeWidth(dip2px(1f));
        }
        // Whatever drawable the caller passes is replaced, so the background always draws just the
        // two selection lines.
        background = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                // The lines span the middle two-thirds of the width: at 720 px they run from 120
                // to 600.
                canvas.drawLine(viewWidth / 6, obtainSelectedAreaBorder()[0], viewWidth * 5 / 6, obtainSelectedAreaBorder()[0], paint);
                canvas.drawLine(viewWidth / 6, obtainSelectedAreaBorder()[1], viewWidth * 5 / 6, obtainSelectedAreaBorder()[1], paint);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter cf) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.UNKNOWN;
            }
        };
        super.setBackgroundDrawable(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        // Reinstalls the background so the lines use the new width.
        setBackgroundDrawable(null);
    }

    private void onSeletedCallBack() {
        // The range check keeps items.get from throwing when selectedIndex falls outside the list.
        if (null != onWheelViewListener && items != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    /**
     * Selects the item at position (0 is the first real item) and scrolls it to the middle.
     */
    public void setSeletion(int position) {
        final int p = position;
        // Stores the index with the offset added but does not call the listener; scrolling to p *
        // itemHeight brings item p to the middle row.
        selectedIndex = p + offset;
        this.post(new Runnable() {
            @Override
            public void run() {
                MyWheelView.this.smoothScrollTo(0, p * itemHeight);
            }
        });
    }

    @Override
    public void fling(int velocityY) {
        // Cuts fling speed to a third, so a flick travels fewer rows.
        super.fling(velocityY / 3);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a finger-up starts the poller; a fling that follows keeps changing the scroll, so
        // sampling continues until it settles.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            startScrollerTask();
        }
        return super.onTouchEvent(ev);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5, truncated to 23.
        return (int) (dpValue * scale + 0.5f);
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
