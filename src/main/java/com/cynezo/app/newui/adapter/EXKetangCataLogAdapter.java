/*
 * Lists a course's videos as a playlist and plays the one tapped through the owning
 * EXKetangpastActivity. Each VideoInfoBean carries a selected flag. The selected row shows "正在播放"
 * in blue, and the other rows show their length in black. A tap clears every flag, selects the
 * tapped video, redraws the list and calls activity.playVideo with the video's url, name and
 * position. Only the last row shows the horizontal_end view.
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

public class EXKetangCataLogAdapter extends RecyclerView.Adapter<EXKetangCataLogAdapter.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater mInflater;
    private List<VideoInfoBean> video_info;
    private Context context;
    /**
     * Receives playVideo calls when a row is tapped.
     */
    EXKetangpastActivity activity;

    //    ...构造传入数据
    public EXKetangCataLogAdapter(Context context,List<VideoInfoBean> video_info,EXKetangpastActivity  activity) {
        mInflater = LayoutInflater.from(context);
        this.video_info = video_info;
        this.context = context;
        this.activity= activity;
    }

    @NonNull
    @Override
    public EXKetangCataLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holder fields are filled by findViewById once per created view, so binding only sets
        // their content.
        View view = mInflater.inflate(R.layout.catalog_adapter,parent,false);
        ViewHolder holder = new ViewHolder(view);
        holder.shikanImg = (TextView)view.findViewById(R.id.shikan_img);
        holder.horizontalTitle = (TextView)view.findViewById(R.id.horizontal_title);
        holder.horizontalText = (TextView)view.findViewById(R.id.horizontal_text);
        holder.horizontalLayout = (RelativeLayout)view.findViewById(R.id.horizontal_layout);
        holder.horizontalEnd = (LinearLayout)view.findViewById(R.id.horizontal_end);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull EXKetangCataLogAdapter.ViewHolder holder, int position) {
        if( video_info!= null ) {
            holder.horizontalTitle.setText(  video_info.get(position).getData_name());
            String lens = video_info.get(position).getData_len();
            // data_len must be a parseable int string, or binding throws NumberFormatException.
            String len = StringUtils.cal(Integer.parseInt(lens));
            // The selected flag lives on the bean, not the holder, so the highlight follows the
            // video when holders are recycled.
            if ( video_info.get(position).isSelected()) {
                holder.horizontalText.setText( "正在播放" );
                holder.horizontalTitle.setTextColor(Color.parseColor("#0096ff"));
                holder.horizontalText.setTextColor(Color.parseColor("#0096ff"));
            }else {
                holder.horizontalText.setText(  len );
                holder.horizontalTitle.setTextColor(Color.parseColor("#000000"));
                holder.horizontalText.setTextColor(Color.parseColor("#000000"));
            }

            // Example: with 5 videos, only position 4 shows horizontal_end.
            if (video_info.size() -1 != position) {
                holder.horizontalEnd.setVisibility(View.GONE);
            }else {
                holder.horizontalEnd.setVisibility(View.VISIBLE);
            }
        }

        // Selection is exclusive: every flag is reset before the tapped one is set.
        // notifyDataSetChanged then rebinds all rows, so the old "正在播放" label goes away.
        holder.horizontalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (VideoInfoBean bean: video_info){
                    bean.setSelected(false);
                }
                video_info.get(position).setSelected(true);
                notifyDataSetChanged();
                // Playback starts after the list refresh. position is the value captured when this
                // row was bound.
                activity.playVideo(video_info.get(position).getData_url(),video_info.get(position).getData_name(),position);
            }
        });
        holder.horizontalEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if( video_info!= null ) {
            return  video_info.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView shikanImg,horizontalTitle,horizontalText;
        RelativeLayout horizontalLayout;
        LinearLayout horizontalEnd;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
