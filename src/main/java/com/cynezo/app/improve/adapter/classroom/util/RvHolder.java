/*
 * Base view holder that sends a click anywhere on the item view to RvListener.onItemClick and
 * leaves binding to subclasses.
 */
package com.cynezo.app.improve.adapter.classroom.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    protected RvListener mListener;

    public RvHolder(View itemView, final int viewType, final RvListener mListener) {
        super(itemView);
        this.mListener = mListener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the item root's id and the current adapter position. The position is
                // NO_POSITION (-1) while the row is being removed, and a null listener throws on
                // click.
                RvHolder.this.mListener.onItemClick(view.getId(), getAdapterPosition());
            }
        });
    }

    public abstract void bindHolder(T t, int position);
}
