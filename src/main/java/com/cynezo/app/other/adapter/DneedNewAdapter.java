/*
 * Shows the same rows as DneedAdapter but one fewer, moving every position down by one. With a
 * parent count of 5, this adapter reports 4 rows, and positions 0 to 3 are bound as the parent's 1
 * to 4, so the parent's row 0 is never shown. Every row reports view type 1.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 需求列表，与 DneedAdapter 相同但没有顶部的“全部需求”行：第 i 条需求显示在第 i 行。
 */
public class DneedNewAdapter extends DneedAdapter {

    public DneedNewAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
        super(context, list, listener, mLongClickListener);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses type 1, whatever type the parent would give its row 0.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position + 1);
    }
}
