package com.cynezo.app.widget.stickhead;

/**
 * Told by StickyItemDecoration how the pinned header must move.
 */
public interface OnStickyChangeListener {
    /**
     * A header is pinned; pos is its vertical offset (0, or negative while the next header
     * pushes it up).
     */
    void onScrollable(int pos);

    /**
     * No header is above the first visible item.
     */
    void onInVisible();
}
