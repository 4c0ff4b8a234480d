/*
 * Lists course history entries. Each row shows a thumbnail, course name, watched position, total
 * length, nickname and data name, and tapping its count area opens VideoDetailActivity.
 * BaseRecycleAdapter holds the list and context, while this class supplies the row layout, the
 * holder factory and the per-item binding. Durations arrive as strings of seconds and are turned
 * into text by getTimed.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.base.BaseRecycleAdapter;
import com.cynezo.app.need.bean.CourseHistoryBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class CourseTodayAdapter extends BaseRecycleAdapter<CourseHistoryBean> {



    public CourseTodayAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_today_item;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, CourseHistoryBean mQusInfoBean, int position) {
        // Only holders of this class's ViewHolder type are filled; any other holder is left as it
        // was.
        if(holder instanceof ViewHolder){
            ((ViewHolder)holder).setData(mQusInfoBean);
        }
    }




    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.need_url)
        ImageView needUrl;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.need_title)
        TextView needTitle;
        @Bind(R.id.need_content)
        TextView needContent;
        @Bind(R.id.need_des)
        TextView needDes;
        @Bind(R.id.need_history_time)
        TextView needHistoryTime;
        @Bind(R.id.ll_count)
        LinearLayout llCount;

        ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        public void setData(final CourseHistoryBean item) {
            needTitle.setText(item.getCourse_name());
            // getLen and getData_len must hold plain integer strings of seconds. Integer.parseInt
            // throws on null, empty or non-numeric text, and that exception propagates out of
            // setData.
            needHistoryTime.setText("已观看至" +
                    getTimed(Integer.parseInt(item.getLen())));
            time.setText(getTimed(Integer.parseInt(item.getData_len())));
            ImageLoaderUtil.SetImaForNet(item.getCourse_thumb(),needUrl);
            needContent.setText(item.getNickname());
            needDes.setText(item.getData_name());
            // Each bind replaces the click listener, so a tap always uses the item bound most
            // recently. context is the field inherited from BaseRecycleAdapter.
            llCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    // len is parsed again here, so the watched position in seconds goes out as an
                    // int progress extra, alongside the course id, data URL and position.
                    intent.putExtra("progress",Integer.parseInt(item.getLen()));
                    intent.putExtra("id",item.getCourse_id());
                    intent.putExtra("url",item.getData_url());
                    intent.putExtra("position",item.getPosition());
                    context.startActivity(intent);
                }
            });
        }
    }


    /**
     * Splits a count of seconds into hours, minutes and seconds. When both minutes and seconds are
     * under 10, the hours are shown only when there are any. For example, 3725 gives "1时2分5秒",
     * while 754 gives "0时12分34秒".
     */
    public String getTimed(int time) {
        String hhss;
        int hh = time / 60 / 60;
        int mm = time / 60 - hh * 60;
        int ss = time - hh * 60 * 60 - mm * 60;
        // Only this branch drops a zero hour count. 65 gives "1分5秒", while 605 reaches a later
        // branch and gives "0时10分5秒". The other three branches build the same string.
        if (mm < 10 && ss < 10) {
            hhss = (hh > 0 ? hh + "时" : "") + mm + "分" + ss + "秒";
        } else if (mm < 10) {
            hhss =
                    hh + "时" + mm + "分" + ss + "秒";
        } else if (ss < 10) {
            hhss =
                    hh + "时" + mm + "分" + ss + "秒";
        } else {
            hhss =
                    hh + "时" + mm + "分" + ss + "秒";
        }
        return hhss;
    }
}
