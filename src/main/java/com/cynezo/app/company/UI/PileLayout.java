/*
 * Measures and places its visible children in one left-to-right row. Each child after the first
 * slides left by a third of its own measured width, so it covers part of the one before it.
 * onMeasure and onLayout both use overlap(), so the measured width matches the laid-out row, and
 * both passes skip children marked GONE. The height is the tallest child plus vertical padding. A
 * child that would run past the right padding edge gets empty bounds instead of being drawn
 * clipped.
 */
package com.cynezo.app.company.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 叠放的一排头像：子 View 从左到右排成一行，后一个压住前一个的一部分（重叠 1/3 宽），
 * 放不下的不再显示。
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            // The first visible child counts at full width and each later one adds its width minus
            // a third of it. For example, three 90px children give 90, then 90+90-30=150, then
            // 150+90-30=210.
            width = width == 0 ? childWidth : width + childWidth - overlap(child);
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the parent's size as it is. AT_MOST caps the row: a 210px row plus 20px
        // padding under an AT_MOST of 200 becomes 200. UNSPECIFIED keeps the full sum. Unlike
        // height, width is not passed through resolveSize.
        if (widthMode == MeasureSpec.EXACTLY || (widthMode == MeasureSpec.AT_MOST && width > widthSize)) {
            width = widthSize;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        // r and l are in the parent's coordinates, so their difference is this view's own width,
        // and right becomes the inner right edge in local coordinates.
        int right = r - l - getPaddingRight();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!first) {
                // The shift comes from the child being placed, so a narrow child tucks in less
                // under its left neighbour than a wide one does.
                left -= overlap(child);
            }
            int childWidth = child.getMeasuredWidth();
            // A child that would pass the right padding edge gets zero-size bounds at the origin
            // and draws nothing. The loop goes on, so a later child is still tried.
            if (left + childWidth > right) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(left, getPaddingTop(), left + childWidth, getPaddingTop() + child.getMeasuredHeight());
            left += childWidth;
            first = false;
        }
    }

    /**
     * Measure and layout share this method so the two passes agree. Integer division rounds down,
     * so a 100px child overlaps by 33.
     */
    private int overlap(View child) {
        return child.getMeasuredWidth() / 3;
    }
}
