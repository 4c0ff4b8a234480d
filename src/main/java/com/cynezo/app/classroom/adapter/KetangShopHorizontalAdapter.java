/*
 * Lists a course's lessons in a horizontal strip. Each item shows the lesson name and formatted
 * duration, or "正在播放" in blue for the selected lesson, and only the last item shows the end
 * marker. Tapping an item moves the selected flag within the shared VideoInfoBean list, redraws
 * the strip and asks KetangpastActivity to play that lesson's URL. The selection lives in the
 * beans themselves, so the header adapter's scroll offset reads the same state.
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

public class KetangShopHorizontalAdapter extends RecyclerView.Adapter<KetangShopHorizontalAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * The caller's list instance, kept as passed; the selection flags are changed in place on its
     * beans.
     */
    private List<VideoInfoBean> video_info;
    KetangpastActivity activity;

    public KetangShopHorizontalAdapter(Context context, List<VideoInfoBean> video_info, KetangpastActivity activity) {
        mInflater = LayoutInflater.from(context);
        this.video_info = video_info;
        this.context = context;
        this.activity = activity;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.adapter_shop_horizontal, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        viewHolder.shikanImg = v.findViewById(R.id.shikan_img);
        viewHolder.horizontalTitle = v.findViewById(R.id.horizontal_title);
        viewHolder.horizontalText = v.findViewById(R.id.horizontal_text);
        viewHolder.horizontalLayout = v.findViewById(R.id.horizontal_layout);
        viewHolder.horizontalEnd = v.findViewById(R.id.horizontal_end);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (video_info != null) {
            holder.horizontalTitle.setText(video_info.get(position).getData_name());
            // data_len is parsed as an int before StringUtils.cal formats it, so non-numeric text
            // throws NumberFormatException even for the selected item, which does not show it.
            String s = StringUtils.cal(Integer.parseInt(video_info.get(position).getData_len()));
            if (video_info.get(position).isSelected()) {
                holder.horizontalText.setText("正在播放");
                holder.horizontalTitle.setTextColor(Color.parseColor("#0096ff"));
                holder.horizontalText.setTextColor(Color.parseColor("#0096ff"));
            } else {
                holder.horizontalText.setText(s);
                holder.horizontalTitle.setTextColor(Color.parseColor("#000000"));
                holder.horizontalText.setTextColor(Color.parseColor("#000000"));
            }


            // Only the final index shows the end marker; with 4 lessons that is position 3.
            if (video_info.size() - 1 != position) {
                holder.horizontalEnd.setVisibility(View.GONE);
            } else {
                holder.horizontalEnd.setVisibility(View.VISIBLE);
            }
            holder.shikanImg.setVisibility(View.GONE);
        }
        // Clearing every flag first and then setting one leaves exactly one lesson selected. The
        // final position captured at bind time picks the lesson.
        holder.horizontalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (VideoInfoBean bean : video_info) {
                    bean.setSelected(false);
                }
                video_info.get(position).setSelected(true);
                notifyDataSetChanged();
                activity.playVideo(video_info.get(position).getData_url(), video_info.get(position).getData_name(), position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder never runs and no click listener
        // is attached.
        if (video_info != null) return video_info.size();
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView shikanImg, horizontalTitle, horizontalText;
        LinearLayout horizontalEnd;
        RelativeLayout horizontalLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
