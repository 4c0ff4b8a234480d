package com.cynezo.app.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

/**
 * Row holder for list adapters: inflates the row layout once, keeps it as the convert view's tag
 * and caches the row's views by id.
 */
public class ViewHolder {

    private SparseArray<View> mViews;
    private View mConvertView;
    private int mLayoutId;
    private int mPosition;

    public ViewHolder(Callback callback, ViewGroup parent, int layoutId, int position) {
        this.mViews = new SparseArray<View>();
        this.mLayoutId = layoutId;
        this.mPosition = position;
        this.mConvertView = callback.getInflate().inflate(layoutId, parent, false);
        this.mConvertView.setTag(this);
    }

    /**
     * Reuses the holder of convertView when it was made for the same layout, else makes a new one.
     */
    public static ViewHolder getViewHolder(Callback callback, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(callback, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder.mLayoutId != layoutId) {
            return new ViewHolder(callback, parent, layoutId, position);
        }
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }


    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
    }

    public interface Callback {
        RequestManager getImgLoader();

        LayoutInflater getInflate();
    }
}
