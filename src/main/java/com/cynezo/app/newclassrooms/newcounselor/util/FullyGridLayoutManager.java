/*
 * Replaces GridLayoutManager's measuring when the height is not exact: it measures every item and
 * adds up the tallest item of each row, so the height fits all rows. Auto-measure is turned off so
 * that the onMeasure override here is the one used.
 */
package com.cynezo.app.newclassrooms.newcounselor.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid layout manager that, inside a scroll view, measures the RecyclerView to the full height of
 * all its rows instead of scrolling by itself.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView call the onMeasure below instead of auto-measuring.
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int count = state.getItemCount();
        // An exact height, or no items at all, keeps the default measuring.
        if (heightMode == View.MeasureSpec.EXACTLY || count == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int span = getSpanCount();
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View view;
            try {
                view = recycler.getViewForPosition(i);
            } catch (IndexOutOfBoundsException e) {
                // Stops if the recycler has fewer items than the state reported; the rows measured
                // so far still count.
                break;
            }
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Each child gets an exact width of widthSize / span, less the manager's horizontal
            // padding, and an unspecified height so it reports its natural height.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(widthSize / span, View.MeasureSpec.EXACTLY),
                    getPaddingLeft() + getPaddingRight(), p.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, view.getMeasuredHeight() + p.topMargin + p.bottomMargin);
            recycler.recycleView(view);
            // A row ends at every span-th item or at the last item. With span 3 and 7 items, rows
            // end at indexes 2, 5 and 6, so three row heights are added.
            if (i % span == span - 1 || i == count - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(widthSize, height + getPaddingTop() + getPaddingBottom());
    }
}
