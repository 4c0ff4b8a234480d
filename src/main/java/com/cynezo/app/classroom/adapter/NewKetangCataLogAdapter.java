/*
 * Lists video entries, each row showing the entry's name and either its formatted length or, when
 * its selected flag is set, a fixed status text in blue. Selection lives on the VideoInfoBean
 * objects themselves: a tap clears every flag, sets the tapped one, redraws all rows and calls the
 * activity's playVideo with that entry's URL, name and index.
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
import com.cynezo.app.classroom.NewKetangpastActivity;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class NewKetangCataLogAdapter extends RecyclerView.Adapter<NewKetangCataLogAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<VideoInfoBean> video_info;
    private Context context;
    NewKetangpastActivity activity;

    public NewKetangCataLogAdapter(Context context, List<VideoInfoBean> video_info, NewKetangpastActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.video_info = video_info;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public NewKetangCataLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.catalog_adapter, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Views are looked up once per created holder and cached on it, so binding does no further
        // findViewById calls.
        holder.shikanImg = (TextView) itemView.findViewById(R.id.shikan_img);
        holder.horizontalTitle = (TextView) itemView.findViewById(R.id.horizontal_title);
        holder.horizontalText = (TextView) itemView.findViewById(R.id.horizontal_text);
        holder.horizontalLayout = (RelativeLayout) itemView.findViewById(R.id.horizontal_layout);
        holder.horizontalEnd = (LinearLayout) itemView.findViewById(R.id.horizontal_end);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NewKetangCataLogAdapter.ViewHolder holder, int position) {
        // getItemCount reports 0 for a null list, so rows are only bound when video_info exists.
        if (video_info != null) {
            holder.horizontalTitle.setText(video_info.get(position).getData_name());
            // The length string must parse as an int or binding throws NumberFormatException.
            String time = StringUtils.cal(Integer.parseInt(video_info.get(position).getData_len()));
            if (video_info.get(position).isSelected()) {
                holder.horizontalText.setText("正在播放");
                holder.horizontalTitle.setTextColor(Color.parseColor("#0096ff"));
                holder.horizontalText.setTextColor(Color.parseColor("#0096ff"));
            } else {
                holder.horizontalText.setText(time);
                holder.horizontalTitle.setTextColor(Color.parseColor("#000000"));
                holder.horizontalText.setTextColor(Color.parseColor("#000000"));
            }
            // Only the last row shows horizontalEnd: with 3 entries, position 2 shows it and 0 and
            // 1 hide it; the hide branch matters because holders are recycled.
            if ((video_info.size() - 1) != position) {
                holder.horizontalEnd.setVisibility(View.GONE);
            } else {
                holder.horizontalEnd.setVisibility(View.VISIBLE);
            }
        }
        holder.horizontalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag first keeps at most one entry selected; notifyDataSetChanged
                // then rebinds all rows so the old highlight turns black and the new one blue.
                for (VideoInfoBean bean : video_info) {
                    bean.setSelected(false);
                }
                video_info.get(position).setSelected(true);
                notifyDataSetChanged();
                // playVideo receives the list index, which here equals the adapter position since
                // this adapter has no header row.
                activity.playVideo(video_info.get(position).getData_url(), video_info.get(position).getData_name(), position);
            }
        });
        holder.horizontalEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (video_info != null) {
            return video_info.size();
        } else {
            return 0;
        }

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
