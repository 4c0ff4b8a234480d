package com.cynezo.app.company.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * 与 newclassrooms.refresh.BaseLoadMoreRecyclerAdapter 相同
 */
public abstract class BaseLoadMoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter<T, VH> {
}
