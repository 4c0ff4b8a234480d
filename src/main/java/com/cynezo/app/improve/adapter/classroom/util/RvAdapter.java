/*
 * Generic RecyclerView adapter base that leaves layout choice and holder creation to subclasses.
 * onCreateViewHolder inflates the layout that getLayoutId gives for the view type and passes it,
 * with that type, to getHolder. onBindViewHolder hands the item at each position to the holder's
 * bindHolder.
 */
package com.cynezo.app.improve.adapter.classroom.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> list;
    protected RvListener listener;
    private RecyclerView mRecyclerView;

    public RvAdapter(Context context, List<T> data, RvListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // The list is kept by reference, not copied, so callers who change it must notify the
        // adapter. A null list makes getItemCount throw.
        list = data;
        this.listener = listener;
    }

    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the view itself while still
        // applying the parent's layout params.
        return getHolder(mInflater.inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        holder.bindHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * create viewHolder here.
     *
     * @param view 返回对应holder
     */
    protected abstract RvHolder getHolder(View view, int viewType);

    /**
     * select layout layoutId here.
     *
     * @param type 根据类型 返回对应layoutId
     */
    protected abstract int getLayoutId(int type);

    /**
     * 复写此方法返回item类型, 可参照recyclerView ItemType的定义
     */
    @Override
    public int getItemViewType(int position) {
        // The inherited default returns 0 for every position, so single-layout subclasses need not
        // override this.
        return super.getItemViewType(position);
    }


}
