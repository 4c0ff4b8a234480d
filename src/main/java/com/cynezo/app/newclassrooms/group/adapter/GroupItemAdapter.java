/*
 * Shows the member avatars of one chat group as a small grid inside a GroupListAdapter row,
 * loading each avatar by URL through Universal Image Loader with shared options. Five or more
 * members use one item layout and fewer use the other, matching the three- and two-column grids
 * set by GroupListAdapter.
 */
package com.cynezo.app.newclassrooms.group.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.group.bean.GroupListBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class GroupItemAdapter extends RecyclerView.Adapter<GroupItemAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    List<GroupListBean.UserBean> data;
    private DisplayImageOptions options;

    public GroupItemAdapter(Context context, List<GroupListBean.UserBean> data) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        // Avatars decode as RGB_565, are cached in memory and on disk, honour EXIF rotation and
        // draw with a corner radius of 4 pixels.
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(4))
                .build();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onCreateViewHolder, which reads data.size() without a
        // check, is not reached with null data.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (data.size() >= 5) {
            view = mInflater.inflate(R.layout.item_group_list_image_item,
                    parent, false);
        } else {
            view = mInflater.inflate(R.layout.item_group_list_image_items,
                    parent, false);
        }
        ViewHolder holder = new ViewHolder(view);
        holder.mImg = (ImageView) view.findViewById(R.id.image_item);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (data != null) {
            ImageLoader.getInstance().displayImage(data.get(position)
                    .getAvatar(), holder.mImg, options);
        }

    }

    /**
     * Converts dp to pixels, rounding to nearest. For example, 3 dp at density 1.5 gives 4.5 + 0.5
     * = 5.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;

        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
