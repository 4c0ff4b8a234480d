/*
 * Lists video entries in a RecyclerView and lets the user switch which one plays. The playing
 * entry is marked by each VideoInfoBean's selected flag, not by a stored index. A row tap clears
 * every flag, sets the tapped one, rebinds all rows and then asks the activity to play that
 * entry's URL. Only the last row shows the footer view.
 */
package com.cynezo.app.classroom.adapter;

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
import com.cynezo.app.classroom.KetangpastActivity;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class KetangCataLogAdapter extends RecyclerView.Adapter<KetangCataLogAdapter.ViewHolder> {

    private LayoutInflater mInflater;

    private List<VideoInfoBean> video_info;
    private Context context;
    KetangpastActivity activity;

    /**
     * The inflater is taken once from the given context and reused for every row.
     */
    public KetangCataLogAdapter(Context context, List<VideoInfoBean> video_info, KetangpastActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.video_info = video_info;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are looked up once per created holder and kept in its fields, so binding needs no
        // lookups.
        View view = mInflater.inflate(R.layout.catalog_adapter, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.shikanImg = (TextView) view.findViewById(R.id.shikan_img);
        holder.horizontalTitle = (TextView) view.findViewById(R.id.horizontal_title);
        holder.horizontalText = (TextView) view.findViewById(R.id.horizontal_text);
        holder.horizontalLayout = (RelativeLayout) view.findViewById(R.id.horizontal_layout);
        holder.horizontalEnd = (LinearLayout) view.findViewById(R.id.horizontal_end);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (video_info != null) {
            holder.horizontalTitle.setText(video_info.get(position).getData_name());
            // The duration text is computed for every row even when the playing label replaces it,
            // so each data_len must parse as an integer.
            String timeString = StringUtils.cal(Integer.parseInt(video_info.get(position).getData_len()));
            if (video_info.get(position).isSelected()) {
                holder.horizontalText.setText("正在播放");
                holder.horizontalTitle.setTextColor(Color.parseColor("#0096ff"));
                holder.horizontalText.setTextColor(Color.parseColor("#0096ff"));
            } else {
                // This branch also resets title and label colors, because a recycled holder may
                // still show the highlight from a selected row.
                holder.horizontalText.setText(timeString);
                holder.horizontalTitle.setTextColor(Color.parseColor("#000000"));
                holder.horizontalText.setTextColor(Color.parseColor("#000000"));
            }
            // Both branches set the visibility because a recycled holder may come from the last
            // row: with five entries, only position 4 shows horizontalEnd.
            if (video_info.size() - 1 != position) {
                holder.horizontalEnd.setVisibility(View.GONE);
            } else {
                holder.horizontalEnd.setVisibility(View.VISIBLE);
            }
        }
        holder.horizontalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag before setting one leaves exactly one entry selected after
                // the tap.
                for (VideoInfoBean videoInfoBean : video_info) {
                    videoInfoBean.setSelected(false);
                }
                video_info.get(position).setSelected(true);
                // Rebinding every row repaints both the previous and the new selection before
                // playback is requested.
                KetangCataLogAdapter.this.notifyDataSetChanged();
                activity.playVideo(video_info.get(position).getData_url(),video_info.get(position).getData_name(),position);
            }
        });
        // Setting a listener makes the footer clickable, so taps on it are consumed here and have
        // no effect.
        holder.horizontalEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, which matches the null check in onBindViewHolder.
        if (video_info != null) {
            return video_info.size();
        }
        return 0;
    }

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
