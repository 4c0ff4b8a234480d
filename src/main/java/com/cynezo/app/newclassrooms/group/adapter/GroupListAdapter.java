/*
 * Builds the chat group list. Each row shows the company logo and name, the chat name and date,
 * and the members' names joined with " · ". It also shows either one avatar or a grid filled by a
 * new GroupItemAdapter. Rows are reused through a ViewHolder kept in the view tag, so getView sets
 * every field on each call to overwrite the last group's values. Taps on the group area are passed
 * back by position through OnClick. The bottom bar and background strip are shown on every row or
 * on none, per isShowBottom.
 */
package com.cynezo.app.newclassrooms.group.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.group.bean.GroupListBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {
    private List<GroupListBean> groups;
    private OnClick listener;
    private LayoutInflater inflater;
    private Context context;
    private DisplayImageOptions options;
    /**
     * Holds only the adapter of the most recently drawn row, since each row gets its own.
     */
    private GroupItemAdapter mAdapter;
    boolean isShowBottom;

    /**
     * Implemented by the host to learn which group position was tapped.
     */
    public interface OnClick {
        void onItemClick(int position);
    }

    public GroupListAdapter(Context context, List<GroupListBean> groups, OnClick listener, boolean isShowBottom) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
        this.isShowBottom = isShowBottom;
        inflater = LayoutInflater.from(context);
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(4))
                .build();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public GroupListBean getItem(int paramInt) {
        return groups.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        // The position doubles as the id, so ids change when the list changes.
        return paramInt;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use inflates the row and caches its child views in the tag. Recycled rows skip
        // the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_group_list_service, null);
            holder.recycler = convertView.findViewById(R.id.recycler);
            holder.Group = convertView.findViewById(R.id.item_group);
            holder.nameView = convertView.findViewById(R.id.name);
            holder.nameList = convertView.findViewById(R.id.name_list);
            holder.dataView = convertView.findViewById(R.id.item_data);
            holder.title = convertView.findViewById(R.id.title);
            holder.Image = convertView.findViewById(R.id.img_item);
            holder.logo = convertView.findViewById(R.id.logo);
            holder.ll_bottom = convertView.findViewById(R.id.ll_bottom);
            holder.view_bg = convertView.findViewById(R.id.view_bg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (isShowBottom) {
            holder.ll_bottom.setVisibility(View.VISIBLE);
            holder.view_bg.setVisibility(View.VISIBLE);
        } else {
            holder.ll_bottom.setVisibility(View.GONE);
            holder.view_bg.setVisibility(View.GONE);

        }
        ImageLoaderUtil.SetImaForNetCril(groups.get(position).getCmy_logo(), holder.logo);
        holder.title.setText(groups.get(position).getCmy_name());
        // A new listener on each bind captures this row's position, so a recycled view reports the
        // right group.
        holder.Group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        holder.nameView.setText(groups.get(position).getChat_name());
        // getChat_date must hold a number, or parseLong throws NumberFormatException.
        long mTime = Long.parseLong(groups.get(position).getChat_date());
        holder.dataView.setText(StringUtils.convertTimeNoYEARStyleHas(groups.get(position).getChat_date()));
        String name = "";
        // Each member's remark is used when not empty, else the nickname, with " · " before every
        // name but the first. Example: remark "Ann", then remark "" with nickname "Bo", gives "Ann
        // · Bo". Remarks must not be null, as equals is called on them.
        for (int j = 0; j < groups.get(position).getUser().size(); j++) {
            if (!groups.get(position).getUser().get(j).getRemark().equals("")) {
                if (j == 0) {
                    name = name + groups.get(position).getUser().get(j).getRemark();
                } else {
                    name = name + " · " + groups.get(position).getUser().get(j).getRemark();
                }
            } else {
                if (j == 0) {
                    name = name + groups.get(position).getUser().get(j).getNickname();
                } else {
                    name = name + " · " + groups.get(position).getUser().get(j).getNickname();

                }
            }
        }
        holder.nameList.setText(name);


        // Five or more members get a three-column grid and two to four get a two-column grid.
        // Vertical scrolling is turned off so the grid does not scroll inside the list row.
        if (groups.get(position).getUser().size() >= 5) {
            holder.recycler.setVisibility(View.VISIBLE);
            holder.Image.setVisibility(View.GONE);
            holder.recycler.setLayoutManager(new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else if (groups.get(position).getUser().size() > 1) {
            holder.recycler.setVisibility(View.VISIBLE);
            holder.Image.setVisibility(View.GONE);
            holder.recycler.setLayoutManager(new GridLayoutManager(context, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else {
            holder.recycler.setVisibility(View.GONE);
            holder.Image.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(groups.get(position)
                    .getUser().get(0).getAvatar(), holder.Image, options);

        }
        // The adapter is set even when the grid is hidden. It reads the same user list, so its
        // layout choice at five or more matches the three-column case.
        mAdapter = new GroupItemAdapter(context, groups.get(position).getUser());
        holder.recycler.setAdapter(mAdapter);
        return convertView;
    }

    private static class ViewHolder {
        private TextView title, nameList, nameView, dataView;
        private RelativeLayout Group;
        private ImageView Image, logo;
        RecyclerView recycler;
        LinearLayout ll_bottom;
        private View view_bg;
    }
}
