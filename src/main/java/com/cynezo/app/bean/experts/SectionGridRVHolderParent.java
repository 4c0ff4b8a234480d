/*
 * Marker holder type; the adapter binds rows with this holder as section headers.
 */
package com.cynezo.app.bean.experts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SectionGridRVHolderParent extends RecyclerView.ViewHolder
{
    public SectionGridRVHolderParent(View itemView)
    {
        super(itemView);
    }
}
