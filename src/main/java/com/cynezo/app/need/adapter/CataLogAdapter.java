/*
 * Lists the videos of one course as a catalog and lets the user switch the playing video. Each row
 * shows a video's name and a duration text from StringUtils.cal. For the entry whose selected flag
 * is set, that text becomes "正在播放" (now playing) in blue. A tap on a playable row moves the
 * selected flag to that entry, redraws the list and calls playVideo on the VideoDetailActivity
 * passed to the constructor, so the selection state lives in the shared VideoInfoBean list itself.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.VideoInfoBean;
import com.cynezo.app.util.StringUtils;

import java.util.List;

public class CataLogAdapter extends RecyclerView.Adapter<CataLogAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<VideoInfoBean> video_info;
    private Context context;
    VideoDetailActivity activity;

    public CataLogAdapter(Context context, List<VideoInfoBean> video_info, VideoDetailActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.video_info = video_info;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if (video_info != null) {
            return video_info.size();
        } else {
            return 0;
        }
    }

    /**
     * Views are looked up once here and cached on the holder, so binding only sets text, colour
     * and visibility.
     */
    @Override
    public CataLogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.catalog_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.shikanImg = (TextView) view.findViewById(R.id.shikan_img);
        viewHolder.horizontalTitle = (TextView) view.findViewById(R.id.horizontal_title);
        viewHolder.horizontalText = (TextView) view.findViewById(R.id.horizontal_text);
        viewHolder.horizontalLayout = (RelativeLayout) view.findViewById(R.id.horizontal_layout);
        viewHolder.horizontalEnd = (LinearLayout) view.findViewById(R.id.horizontal_end);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        if (video_info != null) {
            holder.horizontalTitle.setText(video_info.get(position).getData_name());
            // getData_len must hold an integer string; Integer.parseInt throws
            // NumberFormatException otherwise.
            String text = StringUtils.cal(Integer.parseInt(video_info.get(position).getData_len()));

            if (video_info.get(position).isSelected()) {
                holder.horizontalText.setText("正在播放");
                holder.horizontalTitle.setTextColor(Color.parseColor("#0096ff"));
                holder.horizontalText.setTextColor(Color.parseColor("#0096ff"));
            } else {
                holder.horizontalText.setText(text);
                holder.horizontalTitle.setTextColor(Color.parseColor("#000000"));
                holder.horizontalText.setTextColor(Color.parseColor("#000000"));
            }


            // Here the footer horizontalEnd is visible only on the last row: with four videos,
            // only position 3 shows it.
            if (video_info.size() - 1 != position) {
                holder.horizontalEnd.setVisibility(View.GONE);
            } else {
                holder.horizontalEnd.setVisibility(View.VISIBLE);
            }
        }
        holder.horizontalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A video is blocked with a "请先购买" (please buy first) toast only when it is
                // neither a trial (is_test "0") nor bought (is_buy "0"); any other combination
                // plays.
                if (video_info.get(position).getIs_test().equals("0") && video_info.get(position).getIs_buy().equals("0")) {
                    Toast.makeText(context, "请先购买", Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing every flag before setting this one leaves exactly one entry
                    // selected. notifyDataSetChanged then rebinds all rows, so the previously
                    // selected entry loses its highlight.
                    for (VideoInfoBean bean : video_info) {
                        bean.setSelected(false);
                    }
                    video_info.get(position).setSelected(true);
                    notifyDataSetChanged();
                    activity.playVideo(video_info.get(position).getData_url(), video_info.get(position).getData_name(), position);
                }
            }
        });

        holder.horizontalEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Its fields are filled in onCreateViewHolder, not in this constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView shikanImg, horizontalTitle, horizontalText;
        LinearLayout horizontalEnd;
        RelativeLayout horizontalLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
