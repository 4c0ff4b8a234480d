package com.cynezo.app.newui.base;

/**
 * One entry of a sticky-head list: the data, its view type and the name its header shows.
 */
public class StickyHeadEntity<T> {
    private final T data;
    private final int itemType;
    private final String stickyHeadName;

    public StickyHeadEntity(T data, int itemType, String stickyHeadName) {
        this.data = data;
        this.itemType = itemType;
        this.stickyHeadName = stickyHeadName;
    }

    public T getData() {
        return data;
    }

    public int getItemType() {
        return itemType;
    }

    public String getStickyHeadName() {
        return stickyHeadName;
    }
}
