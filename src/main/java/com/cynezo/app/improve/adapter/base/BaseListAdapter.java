/*
 * Adapts a growable list of T to an AdapterView: getView asks the subclass for a layout per row,
 * gets a ViewHolder for it and lets convert fill it. The adapter also serves as the
 * ViewHolder.Callback, handing out its inflater and forwarding image-loader requests to the
 * Callback given at construction.
 */
package com.cynezo.app.improve.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.RequestManager;
import com.cynezo.app.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * List adapter over a list of T. Each row is a ViewHolder of the layout getLayoutId gives for it,
 * filled by convert.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements ViewHolder.Callback {
    protected LayoutInflater mInflater;
    private List<T> mDatas;
    protected Callback mCallback;

    public BaseListAdapter(Callback callback) {
        this.mCallback = callback;
        // The callback must be non-null and must give a Context here, because the inflater is
        // taken from it once.
        this.mInflater = LayoutInflater.from(callback.getContext());
        this.mDatas = new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing, and getView passes that null on to
        // getLayoutId and convert.
        if (position >= 0 && position < mDatas.size())
            return mDatas.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        int layoutId = getLayoutId(position, item);
        ViewHolder vh = ViewHolder.getViewHolder(this, convertView, parent, layoutId, position);
        convert(vh, item, position);
        return vh.getConvertView();
    }

    public List<T> getDatas() {
        // Returns the live list, so changes made through it show only after notifyDataSetChanged
        // is called.
        return this.mDatas;
    }

    protected abstract void convert(ViewHolder vh, T item, int position);

    protected abstract int getLayoutId(int position, T item);

    public void addItem(List<T> items) {
        checkListNull();
        if (items != null) {
            mDatas.addAll(items);
        }
        // Notifies even when items is null.
        notifyDataSetChanged();
    }

    public void clear() {
        // An already empty list returns early without notifying.
        if (mDatas == null || mDatas.isEmpty()) return;
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void checkListNull() {
        if (mDatas == null) {
            mDatas = new ArrayList<T>();
        }
    }

    @Override
    public RequestManager getImgLoader() {
        return mCallback.getImgLoader();
    }

    @Override
    public LayoutInflater getInflate() {
        return this.mInflater;
    }

    public interface Callback {
        RequestManager getImgLoader();

        Context getContext();

        Date getSystemTime();
    }
}
