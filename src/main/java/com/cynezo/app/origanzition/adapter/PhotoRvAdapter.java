/*
 * Feeds a RecyclerView of picked image paths, capped at maxImgCount. setImages copies the given
 * paths and, while below the cap, appends an empty-string placeholder drawn as an add-image tile.
 * isAdded records whether that tile exists, so getImages can leave it out. Taps reach
 * OnRecyclerViewItemClickListener with the image's position, or with -1 for the add tile.
 */
package com.cynezo.app.origanzition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoRvAdapter extends RecyclerView.Adapter<PhotoRvAdapter.SelectedPicViewHolder> {


    private Context mContext;
    private List<String> mData;
    private LayoutInflater mInflater;
    private int maxImgCount; // 照片最大张数
    /**
     * This may stay null, in which case taps are ignored.
     */
    private OnRecyclerViewItemClickListener listener;
    private boolean isAdded; // 末尾是否追加了添加图片的占位项

    /**
     * 必须实现的条目的点击接口
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position); //回调点击事件

        void onItemDeltetClick(View view, int position); //回调垃圾箱点击事件

    }

    /* 设置接口的入口 */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * data must be non-null because it is copied. For example, with maxImgCount 9, three paths
     * give four items with the add tile last, while nine paths give nine items and no tile.
     */
    public void setImages(List<String> data) {
        if (mData == null) {
            mData = new ArrayList<>(data);
        } else {
            mData = new ArrayList<>(data); // 复制List中保存的内容
        }
        if (mData.size() < maxImgCount) {
            mData.add(""); // 最后添加一个空字符串的item用于显示添加图片按钮
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();

    }

    /**
     * Returns a copy without the placeholder when it exists, otherwise the internal list itself.
     */
    public List<String> getImages() {
        if (isAdded) {
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    public PhotoRvAdapter(Context context, List<String> data, int maxImgCount) {
        this.mContext = context;
        // maxImgCount must be set before setImages runs, because setImages compares against it;
        // left at 0, no add tile would ever be appended.
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private ImageView iv_img_add;
        private ImageView iv_delete;
        /**
         * This is the position reported to the listener, with -1 marking the add tile.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            iv_delete = (ImageView) view.findViewById(R.id.delete_iv);
            iv_img_add = (ImageView) view.findViewById(R.id.iv_img_add);
        }

        public void bind(int position) {
            // Both listeners are set again on each bind. The delete listener reads clickPosition
            // when tapped, so it reports the position this holder was last bound to.
            itemView.setOnClickListener((View.OnClickListener) this);
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        //触发点击事件
                        listener.onItemDeltetClick(v, clickPosition);
                    }
                }
            });
            String path = mData.get(position);
            // Only the last item is the add tile, and only when isAdded is true; it hides the
            // thumbnail and the delete icon.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setVisibility(View.GONE);
                iv_img_add.setVisibility(View.VISIBLE);
                clickPosition = -1;
                iv_delete.setVisibility(View.GONE);
            } else {
                iv_img.setVisibility(View.VISIBLE);
                iv_img_add.setVisibility(View.GONE);
                Glide.with(mContext).load(path).into(iv_img);
                clickPosition = position;
                iv_delete.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            //触发点击事件
            if (listener != null) {
                // Add-tile taps arrive as position -1, so a listener can tell them apart from taps
                // on an image.
                listener.onItemClick(v, clickPosition);
            }
        }
    }
}
