/*
 * Subclasses supply the row layout, the holder factory and the bind step, while the base inflates
 * rows, hands each position's item to the bind step, and counts rows. The list is kept by
 * reference, not copied. A caller that changes it, either through getList or through its own
 * reference, must then notify the adapter.
 */
package com.cynezo.app.need.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over a list given by the caller. Each row inflates getLayoutId(), the holder
 * comes from createHolder and is filled by onBindDefaultViewHolder with the row's item.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mList;
    protected Context mContext;
    /**
     * Holds the same context as mContext under a second name.
     */
    protected Context context;
    protected LayoutInflater mInflater;

    public BaseRecycleAdapter(List<T> list, Context context) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null.
        this.mList = list != null ? list : new ArrayList<T>();
        this.mContext = context;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = mInflater.inflate(getLayoutId(), parent, false);
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindDefaultViewHolder(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<T> getList() {
        return mList;
    }

    public abstract RecyclerView.ViewHolder createHolder(View view);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T data, int position);

    public abstract int getLayoutId();
}
