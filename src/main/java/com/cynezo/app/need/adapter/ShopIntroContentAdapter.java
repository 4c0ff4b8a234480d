/*
 * Binds a list of RecCourseBean items into recommended-course rows, each showing a title, author
 * nickname, thumbnail, formatted insert date and price. onCreateViewHolder caches the row views,
 * and onBindViewHolder fills them and hides the trailing divider on the last row. Tapping a row
 * logs an event, stops all video playback and opens VideoDetailActivity for that course, then
 * finishes the hosting activity.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.JZVideoPlayer.JZVideoPlayer;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.RecCourseBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

/**
 *
 * 类说明：商品介绍-内容适配器
 *
 */
public class ShopIntroContentAdapter extends
        RecyclerView.Adapter<ShopIntroContentAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Never replaced after construction; a null list yields zero rows, so onBindViewHolder is then
     * never called.
     */
    private List<RecCourseBean> rec_course;

    public ShopIntroContentAdapter(Context context, List<RecCourseBean> rec_course) {
        mInflater = LayoutInflater.from(context);
        this.rec_course = rec_course;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (rec_course != null) {
            return rec_course.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img; //图片
        TextView title; //标题
        TextView name; //名称
        TextView time; //时间
        TextView integral; //积分
        LinearLayout horizontalLayout;
        LinearLayout horizontalEnd;

        public ViewHolder(View view) {
            super(view);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View view = mInflater.inflate(R.layout.adapter_shop_content,
                parent, false);


        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.img = (ImageView) view
                .findViewById(R.id.img);
        viewHolder.title = (TextView) view
                .findViewById(R.id.title);
        viewHolder.name = (TextView) view
                .findViewById(R.id.name);
        viewHolder.time = (TextView) view
                .findViewById(R.id.time);
        viewHolder.integral = (TextView) view
                .findViewById(R.id.integral);
        viewHolder.horizontalLayout = (LinearLayout) view.findViewById(R.id.horizontal_layout);
        viewHolder.horizontalEnd = (LinearLayout) view.findViewById(R.id.horizontal_end);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ShopIntroContentAdapter.ViewHolder viewHolder, final int i) {
        if (rec_course != null) {
            // The divider shows after every row except the last: with 3 courses, positions 0 and 1
            // show horizontalEnd and position 2 hides it.
            if (rec_course.size() - 1 != i) {
                viewHolder.horizontalEnd.setVisibility(View.VISIBLE);
            } else {
                viewHolder.horizontalEnd.setVisibility(View.GONE);
            }
            viewHolder.title.setText(rec_course.get(i).getCourse_name());
            viewHolder.name.setText(rec_course.get(i).getNickname());
            ImageLoaderUtil.SetImaForNet(rec_course.get(i).getCourse_thumb(), viewHolder.img);
            viewHolder.time.setText(StringUtils.catlogTime(rec_course.get(i).getInsert_date()));
            // With price "99" and point "100" the text is "￥99/100积分"; with an empty point it is
            // just "￥99".
            if (!StringUtils.isEmpty(rec_course.get(i).getPoint())) {
                viewHolder.integral.setText("￥" + rec_course.get(i).getPrice() + "/" + rec_course.get(i).getPoint() + "积分");
            } else {
                viewHolder.integral.setText("￥" + rec_course.get(i).getPrice());
            }
        }
        //课程详情页
        viewHolder.horizontalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This logs the entry to the course detail page through the ZhuGe event helper
                // before leaving.
                ZhuGeUtil.getmInstance().addEvent("进入课程详情页", "进入入口", "课程详情页");

                // Releasing every JZVideoPlayer first stops the current page's video before the
                // next detail page starts.
                JZVideoPlayer.releaseAllVideos();
                // The context must be a VideoDetailActivity, because after startActivity it is
                // cast to that class and finished; any other host throws ClassCastException on
                // tap.
                Intent intent = new Intent(context, VideoDetailActivity.class);
                intent.putExtra("id", rec_course.get(i).getCourse_id());
                context.startActivity(intent);
                ((VideoDetailActivity) context).finish();
            }
        });
    }
}
