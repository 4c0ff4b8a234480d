/*
 * Callback that receives the clicked view's id and the adapter position of its row.
 */
package com.cynezo.app.improve.adapter.classroom.util;

public interface RvListener{

    void onItemClick(int viewId, int position);

}
