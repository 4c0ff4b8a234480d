package com.cynezo.app.need.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that draws thin grey lines between its cells: a line under every row but the last and
 * a line right of every cell but the last in its row.
 */
public class LineTwoGridView extends GridView {
    private Paint linePaint;

    public LineTwoGridView(Context context) {
        super(context);
        init();
    }

    public LineTwoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineTwoGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        linePaint.setStrokeWidth(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        int columns = getNumColumns() > 0 ? getNumColumns() : 1;
        int rows = (childCount + columns - 1) / columns;
        for (int i = 0; i < childCount; i++) {
            View cell = getChildAt(i);
            if ((i + 1) % columns != 0) {
                canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), linePaint);
            }
            if (i / columns < rows - 1) {
                canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), linePaint);
            }
        }
    }
}
