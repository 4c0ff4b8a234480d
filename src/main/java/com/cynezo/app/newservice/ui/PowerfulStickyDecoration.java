/*
 * getItemOffsets reserves groupHeight above each row whose group name differs from the row before
 * it, and onDrawOver paints the headers into that space after the rows are drawn. Both passes ask
 * the listener by adapter position, so its answers must agree between them. Header views are never
 * attached to the list: drawView measures, lays them out and draws them onto the canvas each
 * frame. The Builder sets up one instance in place, and build returns that instance.
 */
package com.cynezo.app.newservice.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

/**
 * RecyclerView decoration that puts a header above the first row of each group (groups come from
 * PowerGroupListener.getGroupName) and keeps the header of the top group stuck to the top of the
 * list, pushed up by the next group's header. A header holds the listener's left view and its
 * right view; isAlignLeft(true) lays the right view out from the left edge instead.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private PowerGroupListener listener;
    /**
     * Height in pixels of every header. It stays 0 until setGroupHeight is called; while it is 0,
     * no space is reserved and the headers have no height.
     */
    private int groupHeight;
    /**
     * Starts true, so unless isAlignLeft(false) is called, the right view is also drawn from the
     * left edge.
     */
    private boolean alignLeft = true;
    private Paint backgroundPaint;

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        this.listener = listener;
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
    }

    /**
     * Rows being removed report NO_POSITION, and they get no gap.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        String previousGroup = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            String group = listener.getGroupName(position);
            if (group == null || group.equals(previousGroup)) {
                continue;
            }
            previousGroup = group;
            // A header normally ends at its row's top, but never above groupHeight. This pins the
            // top header to 0..groupHeight once its row has scrolled partly out of view.
            int bottom = Math.max(groupHeight, child.getTop());
            if (i == 0) {
                // The top header sticks; the first row of the next group pushes it up.
                if (position + 1 < itemCount) {
                    String nextGroup = listener.getGroupName(position + 1);
                    // When the top row is the last one of its group, the header follows that row's
                    // bottom. With groupHeight 40 and a row bottom at 25, the header is drawn from
                    // -15 to 25.
                    if (!group.equals(nextGroup) && child.getBottom() < bottom) {
                        bottom = child.getBottom();
                    }
                }
            } else if (!isFirstInGroup(position)) {
                continue;
            }
            drawHeader(c, parent, position, left, right, bottom - groupHeight, bottom);
        }
    }

    private void drawHeader(Canvas c, RecyclerView parent, int position, int left, int right, int top, int bottom) {
        c.drawRect(left, top, right, bottom, backgroundPaint);
        View leftView = listener.getGroupViewLeft(position);
        View rightView = listener.getGroupView(position);
        int width = right - left;
        if (leftView != null) {
            drawView(c, leftView, left, top, true, width);
        }
        if (rightView != null) {
            // With alignLeft false, the right view is shifted so its right edge meets the right
            // padding.
            drawView(c, rightView, alignLeft ? left : right, top, alignLeft, width);
        }
    }

    private void drawView(Canvas c, View view, int x, int top, boolean fromLeft, int maxWidth) {
        view.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
        // Laid out at 0,0 because the view is not attached. Its place on screen comes from the
        // canvas translation.
        view.layout(0, 0, view.getMeasuredWidth(), groupHeight);
        c.save();
        c.translate(fromLeft ? x : x - view.getMeasuredWidth(), top);
        view.draw(c);
        c.restore();
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String group = listener.getGroupName(position);
        String previous = listener.getGroupName(position - 1);
        // TextUtils.equals treats two null names as equal, so a run of null-named rows counts as
        // one group here.
        return !TextUtils.equals(group, previous);
    }

    public static class Builder {
        private PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(Context context, PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            decoration.groupHeight = groupHeight;
            return this;
        }

        public Builder isAlignLeft(boolean alignLeft) {
            decoration.alignLeft = alignLeft;
            return this;
        }

        public Builder setGroupBackground(int color) {
            decoration.backgroundPaint.setColor(color);
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
