/*
 * Holds one row of a sectioned RecyclerView list: where the row sits, a cache of its child views,
 * and one click listener for its root view. The constructor sets the click handler once. That
 * handler reads the place fields only when a click happens, so setItemPlace must run on every
 * bind, or a recycled holder reports the row it showed before. The type is fixed at construction
 * and never changes afterwards.
 */
package com.cynezo.app.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder of a HeaderRecycleAdapter row. It knows the row's place (position, section, index in the
 * section, type, header or not), keeps its views by id and reports clicks on its root view.
 */
public class HeaderRecycleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id, filled lazily by getView.
     */
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mRootView;
    private int mPosition;
    private int mSection;
    private int mIndex;
    private int mType;
    private boolean mIsHeader;
    private OnItemClickListener mRootViewClickListener;

    public HeaderRecycleViewHolder(View itemView, int type) {
        super(itemView);
        mRootView = itemView;
        mType = type;
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, clicks on the root view are ignored.
                if (mRootViewClickListener != null) {
                    mRootViewClickListener.onItemClick(mPosition, mSection, mIndex, mType, mIsHeader, v,
                            HeaderRecycleViewHolder.this);
                }
            }
        });
    }

    /**
     * Overwrites all four place fields together; nothing resets them between binds.
     */
    void setItemPlace(int position, int section, int index, boolean isHeader) {
        mPosition = position;
        mSection = section;
        mIndex = index;
        mIsHeader = isHeader;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * The first call for an id runs findViewById and caches the result. If the id is absent, null
     * is stored, so get keeps returning null and the lookup is retried on every call.
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mRootView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void registerRootViewItemClickListener(OnItemClickListener listener) {
        mRootViewClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int section, int index, int type, boolean isHeader, View rootView,
                         HeaderRecycleViewHolder headerRecycleViewHolder);
    }
}
