/*
 * Calls onLoadMore when scrolling stops with the last item in view. The direction of the last
 * scroll event lets it ignore stops that came from scrolling back up. Only linear and
 * staggered-grid layout managers are read.
 */
package com.cynezo.app.newclassrooms.refresh;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Scroll listener that calls onLoadMore when the list comes to rest with its last row shown after
 * an upward swipe (the user scrolled down to the end).
 */
public abstract class OnRecycleViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Set from the last onScrolled dy; positive dy means the content moved toward the end.
     */
    private boolean isScrollingDown = false;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        isScrollingDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checks run only once the list is at rest after a downward scroll.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !isScrollingDown) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        int lastVisible = -1;
        if (manager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            // Staggered grids report one last position per span and the largest counts, e.g. [7,
            // 9] gives 9.
            for (int p : last) {
                lastVisible = Math.max(lastVisible, p);
            }
        }
        // With ten items the last index is 9; an empty list or another manager type leaves -1 and
        // never triggers.
        if (lastVisible >= 0 && lastVisible >= manager.getItemCount() - 1) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
