package com.cynezo.app.newservice.ui;

import android.view.View;

/**
 * Tells PowerfulStickyDecoration the group of each list position and the views drawn on the
 * left and on the right of that group's header.
 */
public interface PowerGroupListener {

    String getGroupName(int position);

    View getGroupView(int position);

    View getGroupViewLeft(int position);
}
