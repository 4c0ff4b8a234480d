/*
 * Item types flow from each entry's getItemType into onCreateViewHolder, which inflates the
 * matching layout. bindData then receives the entry's inner data, not the entry itself.
 */
package com.cynezo.app.newui.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a sticky-head list. Each entry's item type picks the row layout
 * (getItemLayoutId) and bindData fills the row with the entry's data.
 */
public abstract class RecyclerViewAdapter<T, V extends StickyHeadEntity<T>> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected List<V> mData;

    /**
     * A null list becomes a new empty list. Any other list is kept as given, so later changes to
     * it show up after a notify.
     */
    public RecyclerViewAdapter(List<V> data) {
        mData = data == null ? new ArrayList<V>() : data;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, getItemViewType(position), position, mData.get(position).getData());
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entity's own type, so getItemLayoutId must handle every type the data holds.
        return mData.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<V> getData() {
        return mData;
    }

    /**
     * Applies the same null rule as the constructor, then redraws every row.
     */
    public void setData(List<V> data) {
        mData = data == null ? new ArrayList<V>() : data;
        notifyDataSetChanged();
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int viewType, int position, T item);
}
