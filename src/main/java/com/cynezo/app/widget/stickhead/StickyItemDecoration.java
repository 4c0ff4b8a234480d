/*
 * On every draw of the list, works out which header item governs the first visible position and
 * how far its pinned copy must shift, then hands the position to the StickyHeadContainer and the
 * offset to the OnStickyChangeListener. onDraw first syncs the cached adapter (checkCache), then
 * recomputes the first visible and header positions, then scans the visible children for the next
 * header. A data observer on the cached adapter calls reset on the container when the whole data
 * set changes. Switching adapters unregisters the old observer before a new one is registered.
 */
package com.cynezo.app.widget.stickhead;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Pins the group header of the first visible item (items of the given view type are headers)
 * in a StickyHeadContainer above the list, and lets the next header push it up.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * View type that marks an item as a header; it is compared with getItemViewType of adapter
     * positions.
     */
    private final int mStickyHeadType;
    private final StickyHeadContainer mStickyHeadContainer;
    /**
     * Recomputed on each onDraw; it is -1 when the layout manager is none of the handled kinds.
     */
    private int mFirstVisiblePosition;
    /**
     * Adapter position of the header at or above the first visible item, or -1 when there is none.
     */
    private int mStickyHeadPosition;
    /**
     * Scratch array for StaggeredGridLayoutManager, with one slot per span; it is reallocated on
     * each call.
     */
    private int[] mInto;
    /**
     * Adapter currently observed; on each draw it is compared by identity with
     * parent.getAdapter().
     */
    private RecyclerView.Adapter mAdapter;
    private boolean mEnableStickyHead = true;
    private OnStickyChangeListener mOnStickyChangeListener;
    /**
     * Kept so the observer can be unregistered from the old adapter when the adapter changes.
     */
    private RecyclerView.AdapterDataObserver mDataObserver;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyHeadType) {
        mStickyHeadContainer = stickyHeadContainer;
        mStickyHeadType = stickyHeadType;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener onStickyChangeListener) {
        this.mOnStickyChangeListener = onStickyChangeListener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        checkCache(parent);
        if (mAdapter == null) {
            return;
        }
        calculateStickyHeadPosition(parent);

        // Both positions must be non-negative; with no header at or above the first visible item,
        // the listener gets onInVisible instead.
        if (mEnableStickyHead && mFirstVisiblePosition >= 0 && mStickyHeadPosition >= 0) {
            // the next header among the visible items pushes the pinned one up
            View nextStickyView = null;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // Children are scanned in layout order, so the first header after the pinned one
                // is taken; children without an adapter position are skipped.
                if (position > mStickyHeadPosition && position != RecyclerView.NO_POSITION
                        && mAdapter.getItemViewType(position) == mStickyHeadType) {
                    nextStickyView = child;
                    break;
                }
            }
            int offset = 0;
            if (nextStickyView != null) {
                int top = nextStickyView.getTop();
                int height = mStickyHeadContainer.getHeight();
                // The offset is set only while the next header's top lies inside the container's
                // height. For example, height 100 and top 40 give offset -60. A top of 0 or less,
                // or of at least the height, leaves the offset at 0.
                if (top < height && top > 0) {
                    offset = top - height;
                }
            }
            // The container gets the header position on every draw, not only when it changes.
            mStickyHeadContainer.onDataChange(mStickyHeadPosition);
            if (mOnStickyChangeListener != null) {
                mOnStickyChangeListener.onScrollable(offset);
            }
        } else if (mOnStickyChangeListener != null) {
            mOnStickyChangeListener.onInVisible();
        }
    }

    /**
     * Walks back from the first visible position toward 0 and takes the first header found. For
     * example, headers at 0 and 5 with first visible 7 give 5. A first visible position of -1
     * skips the loop and leaves -1.
     */
    private void calculateStickyHeadPosition(RecyclerView parent) {
        mFirstVisiblePosition = findFirstVisiblePosition(parent.getLayoutManager());
        mStickyHeadPosition = -1;
        for (int position = mFirstVisiblePosition; position >= 0; position--) {
            if (mAdapter.getItemViewType(position) == mStickyHeadType) {
                mStickyHeadPosition = position;
                break;
            }
        }
    }

    private int findFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        int firstVisiblePosition = -1;
        // GridLayoutManager extends LinearLayoutManager, so both branches make the same call;
        // other layout managers leave -1.
        if (layoutManager instanceof GridLayoutManager) {
            firstVisiblePosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            mInto = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(mInto);
            // For staggered grids the smallest first-visible position across the spans is taken;
            // for example, spans reporting 4 and 3 give 3.
            firstVisiblePosition = Integer.MAX_VALUE;
            for (int pos : mInto) {
                firstVisiblePosition = Math.min(pos, firstVisiblePosition);
            }
        }
        return firstVisiblePosition;
    }

    private void checkCache(final RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // The observer is swapped only when the adapter object itself changes, including a change
        // to null.
        if (mAdapter != adapter) {
            if (mAdapter != null && mDataObserver != null) {
                mAdapter.unregisterAdapterDataObserver(mDataObserver);
                mDataObserver = null;
            }
            mAdapter = adapter;
            if (mAdapter != null) {
                // Only onChanged is overridden, so range notifications such as inserts and
                // removals do not reset the container.
                mDataObserver = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        mStickyHeadContainer.reset();
                    }
                };
                mAdapter.registerAdapterDataObserver(mDataObserver);
            }
        }
    }
}
