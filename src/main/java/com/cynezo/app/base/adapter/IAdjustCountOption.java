package com.cynezo.app.base.adapter;

/**
 * An adapter option whose item count can be adjusted: -1 shows every item.
 */
public interface IAdjustCountOption {
    int getAdjustCount();

    void setAdjustCount(int adjustCount);
}
