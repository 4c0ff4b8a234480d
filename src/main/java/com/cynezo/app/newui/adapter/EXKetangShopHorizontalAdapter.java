/*
 * Drives the horizontal strip of course videos in the detail header, one item per VideoInfoBean in
 * the list it was given. Each item shows the title and either a duration string or "正在播放" when the
 * item is selected. A tap clears every selection flag, selects the tapped item, redraws the strip
 * and asks the activity to play that video's URL. Because the list reference is shared with the
 * caller, these flags persist in the caller's data.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.newui.activity.EXKetangpastActivity;
import com.cynezo.app.util.StringUtils;

import java.util.List;

/**
 * 课程视频列表适配器
 */
public class EXKetangShopHorizontalAdapter extends RecyclerView.Adapter<EXKetangShopHorizontalAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * The caller's list reference; may be null, which getItemCount treats as empty.
     */
    private List<VideoInfoBean> video_info;
    private Context context;
    /**
     * Target of playVideo when an item is tapped.
     */
    EXKetangpastActivity activity;

    public EXKetangShopHorizontalAdapter(Context context, List<VideoInfoBean> video_info, EXKetangpastActivity activity) {
        mInflater = LayoutInflater.from(context);
        this.video_info = video_info;
        this.context = context;
        this.activity = activity;
    }

    @Override
    @NonNull
    public EXKetangShopHorizontalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_shop_horizontal, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The holder's fields are filled here instead of in its constructor, so a ViewHolder built
        // elsewhere would have null views.
        viewHolder.shikanImg = view.findViewById(R.id.shikan_img);
        viewHolder.horizontalTitle = view.findViewById(R.id.horizontal_title);
        viewHolder.horizontalText = view.findViewById(R.id.horizontal_text);
        viewHolder.horizontalLayout = view.findViewById(R.id.horizontal_layout);
        viewHolder.horizontalEnd = view.findViewById(R.id.horizontal_end);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull EXKetangShopHorizontalAdapter.ViewHolder holder, final int position) {

        if (video_info != null) {

            holder.horizontalTitle.setText(video_info.get(position).getData_name());
            // data_len must parse as an int, otherwise Integer.parseInt throws while binding.
            String cal = StringUtils.cal(Integer.parseInt(video_info.get(position).getData_len()));
            // A selected item replaces the duration with "正在播放" and turns title and text blue;
            // others show the duration in black.
            if(video_info.get(position).isSelected()){
                holder.horizontalText.setText("正在播放");
                holder.horizontalTitle.setTextColor(Color.parseColor("#0096ff"));
                holder.horizontalText.setTextColor(Color.parseColor("#0096ff"));
            }else {
                holder.horizontalText.setText(cal);
                holder.horizontalTitle.setTextColor(Color.parseColor("#000000"));
                holder.horizontalText.setTextColor(Color.parseColor("#000000"));
            }
            // Only the last item shows horizontalEnd; with 5 videos, only position 4 shows it.
            if (video_info.size()-1 != position) {
                holder.horizontalEnd.setVisibility(View.GONE);

            } else {
                holder.horizontalEnd.setVisibility(View.VISIBLE);
            }
            // The shikan label is hidden on every item.
            holder.shikanImg.setVisibility(View.GONE);
        }
        holder.horizontalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting one keeps at most one item selected after any
                // tap.
                for (VideoInfoBean videoInfoBean :video_info) {
                    videoInfoBean.setSelected(false);
                }
                video_info.get(position).setSelected(true);
                // A full refresh is needed because the previously selected item, wherever it is,
                // must redraw in black.
                notifyDataSetChanged();
                // Passes the tapped video's URL, name and index to the activity.
                activity.playVideo(video_info.get(position).getData_url(),video_info.get(position).getData_name(),position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so onBindViewHolder never runs.
        if (video_info != null) {
            return video_info.size();
        }
        return 0;
    }

    /**
     * Plain holder whose view fields are assigned by onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView shikanImg;
        TextView horizontalTitle;
        TextView horizontalText;
        RelativeLayout horizontalLayout;
        LinearLayout horizontalEnd;


        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
