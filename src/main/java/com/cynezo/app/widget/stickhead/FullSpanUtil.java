/*
 * Helpers for an adapter to call from its own onAttachedToRecyclerView and onViewAttachedToWindow,
 * so that items whose view type equals pinnedHeaderType take the whole row. A GridLayoutManager
 * gets a wrapping SpanSizeLookup, and items in a staggered grid are marked full span as they
 * attach. Other layout managers are left as they are.
 */
package com.cynezo.app.widget.stickhead;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

/**
 * Makes items of the sticky header type take the full row in grid and staggered layouts.
 */
public class FullSpanUtil {

    public static void onAttachedToRecyclerView(RecyclerView recyclerView, final RecyclerView.Adapter adapter, final int pinnedHeaderType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The lookup in place is kept, so that items other than headers keep their spans.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (pinnedHeaderType == adapter.getItemViewType(position)) {
                        // A full row is the span count, e.g. 3 columns give a header a size of 3.
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public static void onViewAttachedToWindow(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int pinnedHeaderType) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only items laid out by a staggered grid carry these params; the type is read at the
        // holder's layout position.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams
                && pinnedHeaderType == adapter.getItemViewType(holder.getLayoutPosition())) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
