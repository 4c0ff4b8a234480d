/*
 * Lists a course's videos as horizontal items. The item flagged as selected shows a playing label
 * in blue, and the others show their formatted length in black. Tapping an item makes it the only
 * selected entry in the list, redraws every item and asks the owning NewKetangpastActivity to play
 * that video's URL and name at that position. The adapter keeps the caller's list reference and
 * changes its selected flags in place, so the caller sees the same flags.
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

public class  NewKetangShopHorizontalAdapter extends RecyclerView.Adapter<NewKetangShopHorizontalAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater mInflater;
    private List<VideoInfoBean> video_info;

    /**
     * Receives the play request on tap, so it must be non-null before any item is clicked.
     */
    NewKetangpastActivity activity;

    public NewKetangShopHorizontalAdapter(Context context, final List<VideoInfoBean> video_info, final NewKetangpastActivity activity) {
        mInflater = LayoutInflater.from(context);
        this.video_info = video_info;
        this.context = context;
        this.activity = activity;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Child views are looked up once per holder here rather than in the holder constructor.
        View view = mInflater.inflate(R.layout.adapter_shop_horizontal, parent, false);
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
            // data_len must be an integer string, or parseInt throws NumberFormatException. The
            // text is computed for every row but shown only when the row is not selected.
            String durationText = StringUtils.cal(Integer.parseInt(video_info.get(position).getData_len()));
            if (video_info.get(position).isSelected()) {
                //如果状态为true
                holder.horizontalText.setText("正在播放");
                holder.horizontalTitle.setTextColor(Color.parseColor("#0096ff"));
                holder.horizontalText.setTextColor(Color.parseColor("#0096ff"));

            } else { //如果状态为false
                holder.horizontalText.setText(durationText);
                holder.horizontalTitle.setTextColor(Color.parseColor("#000000"));
                holder.horizontalText.setTextColor(Color.parseColor("#000000"));
            }
            // Only the last item shows horizontalEnd. With 5 videos, position 4 is VISIBLE and
            // positions 0 to 3 are GONE.
            if (video_info.size() - 1 != position) {
                holder.horizontalEnd.setVisibility(View.GONE);
            } else {
                holder.horizontalEnd.setVisibility(View.VISIBLE);
            }

            // shikanImg is hidden on every bind.
            holder.shikanImg.setVisibility(View.GONE);
        }

        holder.horizontalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //遍历把所有的状态都设置为false
                for (VideoInfoBean bean : video_info) {
                    bean.setSelected(false);
                }
                video_info.get(position).setSelected(true);
                // A full refresh lets the previously selected row return to black with its
                // duration text.
                notifyDataSetChanged();


                // position is the one captured at bind time, so the list must not change order
                // between bind and tap.
                activity.playVideo(video_info.get(position).getData_url(), video_info.get(position).getData_name(),
                        position);
            }
        });
    }

    @Override
    public int getItemCount() {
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
