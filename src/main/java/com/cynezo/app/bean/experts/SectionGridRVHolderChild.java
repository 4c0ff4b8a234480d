/*
 * Marker holder type the adapter uses to bind a row as a section child.
 */
package com.cynezo.app.bean.experts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SectionGridRVHolderChild extends RecyclerView.ViewHolder
{
    public SectionGridRVHolderChild(View itemView)
    {
        super(itemView);
    }
}
