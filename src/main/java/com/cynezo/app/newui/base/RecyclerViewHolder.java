/*
 * Caches a row's child views by id, so findViewById runs once per found id per holder; setText
 * returns the holder so binding calls can be chained.
 */
package com.cynezo.app.newui.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holder that looks up and keeps the views of its row by id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * A missing id is stored as null, so getView searches for it again on every call.
     */
    private final SparseArray<View> mViews = new SparseArray<View>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView tv = (TextView) getView(viewId);
        tv.setText(text);
        return this;
    }
}
