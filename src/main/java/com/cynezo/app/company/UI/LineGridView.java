/*
 * Draws separators after the children in dispatchDraw, using each child's bounds, and forces
 * measurement to the full content height.
 */
package com.cynezo.app.company.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 带分隔线的 GridView：每个格子的右边和下边画一条细线（每行最后一格不画右线，最后一行不画下线），
 * 高度按全部条目计算，放在可滚动的列表里也能显示完整。
 */
public class LineGridView extends GridView {
    private final Paint linePaint = new Paint();

    public LineGridView(Context context) {
        super(context);
        init();
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        linePaint.setStrokeWidth(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits carry the mode; with AT_MOST, the GridView measures every row instead of one
        // screen.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        // getNumColumns can be AUTO_FIT (-1) before layout, so a value below 1 falls back to one
        // column and the divisions below stay valid.
        int columns = getNumColumns() > 0 ? getNumColumns() : 1;
        // Ceiling division: 7 children in 3 columns gives 3 rows.
        int rows = (childCount + columns - 1) / columns;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // (i + 1) % columns is 0 for the last cell of each row; with 3 columns, i = 2, 5 and 8
            // get no right line.
            if ((i + 1) % columns != 0) {
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), linePaint);
            }
            // i / columns is the row index; with 7 children in 3 columns, i = 6 is in the last row
            // (2) and gets no bottom line.
            if (i / columns < rows - 1) {
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), linePaint);
            }
        }
    }
}
