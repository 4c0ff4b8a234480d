/*
 * Lets callers read a pager's cards by position, its count and its base elevation.
 */
package com.cynezo.app.newactivity.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
