/*
 * Lists a course's videos in a horizontal RecyclerView, marks the one playing and starts playback
 * through VideoDetailActivity on tap. Selection lives in each VideoInfoBean's selected flag. A tap
 * clears every flag, sets the tapped one, rebinds all rows with notifyDataSetChanged and calls
 * activity.playVideo with that video's url, name and position. Views are looked up once in
 * onCreateViewHolder and reused across binds.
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
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class ShopHorizontalAdapter extends RecyclerView.Adapter<ShopHorizontalAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<VideoInfoBean> video_info;
    private Context context;
    VideoDetailActivity activity;

    public ShopHorizontalAdapter(Context context, List<VideoInfoBean> video_info, VideoDetailActivity activity) {
        mInflater = LayoutInflater.from(context);
        this.video_info = video_info;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound for it.
        if (video_info != null) {
            return video_info.size();
        } else {
            return 0;
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        LinearLayout horizontalEnd;
        RelativeLayout horizontalLayout;
        TextView horizontalTitle;
        TextView horizontalText;
        TextView shikanImg;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_shop_horizontal, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.shikanImg = (TextView) view.findViewById(R.id.shikan_img);
        viewHolder.horizontalTitle = (TextView) view.findViewById(R.id.horizontal_title);
        viewHolder.horizontalText = (TextView) view.findViewById(R.id.horizontal_text);
        viewHolder.horizontalLayout = (RelativeLayout) view.findViewById(R.id.horizontal_layout);
        viewHolder.horizontalEnd = (LinearLayout) view.findViewById(R.id.horizontal_end);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        if (video_info != null) {
            viewHolder.horizontalTitle.setText(video_info.get(position).getData_name());
            // getData_len must hold a decimal integer string, or parseInt throws
            // NumberFormatException; StringUtils.cal turns it into the text shown for rows that
            // are not playing.
            String time = StringUtils.cal(Integer.parseInt(video_info.get(position).getData_len()));
            // The selected row shows the fixed "正在播放" label in #0096ff, and every other row shows
            // its length in black; both colours are set on each bind so a recycled row never keeps
            // the previous row's colour.
            if (video_info.get(position).isSelected()) {
                viewHolder.horizontalText.setText("正在播放");
                viewHolder.horizontalTitle.setTextColor(Color.parseColor("#0096ff"));
                viewHolder.horizontalText.setTextColor(Color.parseColor("#0096ff"));
            } else {
                viewHolder.horizontalText.setText(time);
                viewHolder.horizontalTitle.setTextColor(Color.parseColor("#000000"));
                viewHolder.horizontalText.setTextColor(Color.parseColor("#000000"));
            }
            // Only the last row shows horizontalEnd: with five videos, position 4 is visible and
            // positions 0 to 3 are gone.
            if (video_info.size() - 1 != position) {
                viewHolder.horizontalEnd.setVisibility(View.GONE);
            } else {
                viewHolder.horizontalEnd.setVisibility(View.VISIBLE);
            }
            // The badge shows only when is_buy is not "1" and is_test is "1"; is_buy "1" hides it
            // whatever is_test holds.
            if (video_info.get(position).getIs_buy().equals("1")) {
                viewHolder.shikanImg.setVisibility(View.GONE);
            } else if (video_info.get(position).getIs_test().equals("1")) {
                viewHolder.shikanImg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.shikanImg.setVisibility(View.GONE);
            }
        }
        viewHolder.horizontalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tracing the flags: is_buy "0" with is_test "0" shows the toast and stops; is_buy
                // "0" with any other is_test plays without an event; any is_buy other than "0"
                // logs the event and then plays.
                if (video_info.get(position).getIs_buy().equals("0")) {
                    if (video_info.get(position).getIs_test().equals("0")) {
                        Toast.makeText(context, "请先购买", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    ZhuGeUtil.getmInstance().addEvent("试听课程", "课程标题", video_info.get(position).getData_name());
                }
                // Clearing every flag first keeps at most one video selected; notifyDataSetChanged
                // then rebinds the rows with the new colours and label before playback is
                // requested.
                for (VideoInfoBean bean : video_info) {
                    bean.setSelected(false);
                }
                video_info.get(position).setSelected(true);
                notifyDataSetChanged();
                activity.playVideo(video_info.get(position).getData_url(), video_info.get(position).getData_name(), position);
            }
        });
        viewHolder.horizontalEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }
}
