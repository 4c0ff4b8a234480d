/*
 * Lays out a single child at its padding and margins; with any other number of children it
 * measures to zero height and lays out nothing. The pinning itself is driven by calls from
 * outside. onDataChange hands the pinned header's adapter position to the DataCallback only when
 * it differs from the last one, and scrollChild moves the child by translation instead of a new
 * layout. reset forgets the last position, so the next onDataChange reaches the callback again.
 */
package com.cynezo.app.widget.stickhead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the one view shown as the pinned group header over a RecyclerView. StickyItemDecoration
 * tells it which item is pinned (passed on to the DataCallback) and how far the next header
 * pushes it up (scrollChild).
 */
public class StickyHeadContainer extends ViewGroup {

    private int mOffset;
    /**
     * MIN_VALUE acts as "none yet", so the first offset passed in is always applied.
     */
    private int mLastOffset = Integer.MIN_VALUE;
    /**
     * MIN_VALUE acts as "none yet", so the first onDataChange after creation or reset always
     * reaches the callback.
     */
    private int mLastStickyHeadPosition = Integer.MIN_VALUE;
    private int mLeft;
    private int mRight;
    private int mTop;
    private int mBottom;
    private DataCallback mDataCallback;

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from the default measure; the height is 0.
        if (getChildCount() != 1) {
            setMeasuredDimension(getMeasuredWidth(), 0);
            return;
        }
        // Children are measured without their margins, which are added below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        View child = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // E.g. a 60px child with 4px top and bottom margins and no padding gives 68px.
        int height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + getPaddingTop() + getPaddingBottom();
        int width = Math.max(child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + getPaddingLeft() + getPaddingRight(),
                getSuggestedMinimumWidth());
        // resolveSize follows the parent's spec, e.g. an exact spec wins over the computed size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() != 1) {
            return;
        }
        View child = getChildAt(0);
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // The child sits at padding plus margin, at its measured size, whatever bounds this
        // container was given.
        mLeft = getPaddingLeft() + lp.leftMargin;
        mRight = child.getMeasuredWidth() + mLeft;
        mTop = getPaddingTop() + lp.topMargin;
        mBottom = child.getMeasuredHeight() + mTop;
        child.layout(mLeft, mTop, mRight, mBottom);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * onMeasure and onLayout cast the child's params to MarginLayoutParams, so only those are
     * accepted.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /**
     * Moves the header by offset (0 or negative) from its resting place.
     */
    public void scrollChild(int offset) {
        // The translation is touched only when the offset changes.
        if (mLastOffset != offset) {
            mOffset = offset;
            if (getChildCount() == 1) {
                getChildAt(0).setTranslationY(mOffset);
            }
        }
        // Equals the offset just applied, or the one already in place.
        mLastOffset = mOffset;
    }

    /**
     * Called with the adapter position of the header item that is pinned now.
     */
    protected void onDataChange(int stickyHeadPosition) {
        // The position is recorded even when no callback is set, so setting a callback later does
        // not replay it.
        if (mDataCallback != null && mLastStickyHeadPosition != stickyHeadPosition) {
            mDataCallback.onDataChange(stickyHeadPosition);
        }
        mLastStickyHeadPosition = stickyHeadPosition;
    }

    public void reset() {
        mLastStickyHeadPosition = Integer.MIN_VALUE;
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    public interface DataCallback {
        void onDataChange(int pos);
    }
}
