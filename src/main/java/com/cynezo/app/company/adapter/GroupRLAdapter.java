/*
 * Shows a list of chat groups, one card per GroupListBean in the list passed to the constructor,
 * and reports taps to an OnGroupItemClick callback. Each row shows the group name, a formatted
 * chat time and the members' names joined with " · ". A row with more than one member lays its
 * members out in a nested grid driven by GroupItemAdapter, two or three columns wide. A row with
 * one member shows that member's avatar, loaded through the Universal Image Loader singleton with
 * the shared rounded-corner options. The holder keeps the bound position so that a click can hand
 * back the matching bean.
 */
package com.cynezo.app.company.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.group.adapter.GroupItemAdapter;
import com.cynezo.app.newclassrooms.group.bean.GroupListBean;
import com.cynezo.app.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class GroupRLAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing list, used as given and not copied, so getItemCount and every bind read its current
     * contents.
     */
    private List<GroupListBean> mData;
    private LayoutInflater inflater;
    private DisplayImageOptions options;
    private GroupItemAdapter mAdapter;
    private OnGroupItemClick listener;
    public GroupRLAdapter(Context context, List<GroupListBean> groupList,OnGroupItemClick listener) {
        this.mData=groupList;
        this.context=context;
        this.listener=listener;
        if(context!=null){
            inflater = LayoutInflater.from(context);
        }
        // Avatar options shared by all rows: RGB_565 decodes at 2 bytes per pixel instead of 4,
        // images are cached in memory and on disk, EXIF orientation is honoured, and corners are
        // rounded with radius 4.
        options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(4)).build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater created in the constructor, which is only built when a non-null
        // context was supplied.
        View view = inflater.inflate(R.layout.item_group_list, null);
        return new MyHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).setData(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list directly, so changes to it need a notify call on this adapter before the
        // RecyclerView sees them.
        return mData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        RecyclerView recycler;
        RelativeLayout Group;
        TextView nameView,nameList,dataView;
        ImageView Image;
        /**
         * Adapter position from the last setData call, read by onClick to choose which bean goes
         * to the listener.
         */
        int position;

        public MyHolder(View itemView) {
            super(itemView);
            recycler = (RecyclerView) itemView.findViewById(R.id.recycler);
            Group = (RelativeLayout) itemView.findViewById(R.id.item_group );
            nameView = (TextView) itemView.findViewById(R.id.name);
            nameList = (TextView) itemView.findViewById(R.id.name_list);
            dataView = (TextView) itemView.findViewById(R.id.item_data);
            Image = (ImageView) itemView.findViewById(R.id.img_item);
            Group.setOnClickListener(this);
        }


        /**
         * Fills every view of the row from mData at this position; it is called on each bind, so
         * recycled holders are fully overwritten.
         */
        public void setData(int position) {
            this.position=position;
            GroupListBean groupListBean = mData.get(position);
            nameView.setText(groupListBean.getChat_name());
            // The chat date is stored as a numeric string and parsed to a long before formatting;
            // a non-numeric value makes parseLong throw NumberFormatException.
            long longDate = Long.parseLong(mData.get(position).getChat_date());
            dataView.setText(StringUtils.convertTimeMdHm(longDate));
            String names = "";
            // For each member, a non-empty remark is preferred and the nickname is used otherwise;
            // " · " goes before every entry except index 0, so remark "A" then an empty remark
            // with nickname "B" gives "A · B".
            for (int i = 0; i < mData.get(position).getUser().size(); i++) {
                if(!mData.get(position).getUser().get(i).getRemark().equals("")){
                    if (i == 0) {
                        names = names + mData.get(position).getUser().get(i).getRemark();
                    } else {
                        names = names + " · " + mData.get(position).getUser().get(i).getRemark();
                    }
                }else{
                    if (i == 0) {
                        names = names + mData.get( position).getUser().get(i).getNickname();
                    } else {
                        names = names + " · " + mData.get(position).getUser().get(i).getNickname();
                    }
                }
            }
            nameList.setText(names);
            // Five or more members give a 3-column grid and two to four give a 2-column grid; in
            // both, the avatar image is hidden.
            if (mData.get(position).getUser().size() >= 5 ) {
                recycler.setVisibility(View.VISIBLE);
                Image.setVisibility(View.GONE);
                // Vertical scrolling is turned off so the nested grid does not take scroll
                // gestures away from the outer list.
                recycler.setLayoutManager(new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止recyclerView自己滑动, 禁止item滑动冲突
                        return false;
                    }
                });
            } else if(mData.get(position).getUser().size() > 1){
                recycler.setVisibility(View.VISIBLE);
                Image.setVisibility(View.GONE);
                recycler.setLayoutManager(new GridLayoutManager(context, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止recyclerView自己滑动, 禁止item滑动冲突
                        return false;
                    }
                });
            }else {
                // With one member the grid is hidden and that member's avatar, at index 0, is
                // loaded into the image view.
                recycler.setVisibility(View.GONE);
                Image.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(mData.get(position).getUser().get(0).getAvatar(),Image,options);
            }
            // A fresh member adapter is set on every bind, even when the grid is hidden, so the
            // nested list never keeps members from the row that used this holder before.
            mAdapter = new GroupItemAdapter(context, mData.get(position).getUser());
            recycler.setAdapter(mAdapter);
        }

        @Override
        public void onClick(View v) {
                // Only the row container registers this holder as its listener, and the callback
                // is skipped when no listener was passed.
                if (v.getId() == R.id.item_group) {
                    if(listener!=null){
                        listener.onItemClick(mData.get(position),position);
                    }
                }

        }
    }
    /**
     * Receives the tapped group together with its position in the list.
     */
    public interface OnGroupItemClick{
        void onItemClick(GroupListBean bean, int position);
    }
}
