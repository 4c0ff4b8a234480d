/*
 * Shows CommonAtivityBean items as rows inflated from new_activity_circle_item_new and opens a
 * detail screen when a row is tapped. The adapter keeps the caller's list by reference and reports
 * its size, so rows follow that list whenever RecyclerView rebinds. Each MyHolder binds its views
 * through ButterKnife in its constructor and stores the bean passed to setData. onClick reads that
 * stored bean and the adapter's type, so setData must run before any tap.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityCircleAdapter extends RecyclerView.Adapter {

    Context context;
    List<CommonAtivityBean> circle;
    String type;

    /**
     * type does not affect layout here; it only goes into the event recorded on click.
     */
    public ActivityCircleAdapter(Context context, List<CommonAtivityBean> circle, String type) {
        this.context = context;
        this.circle = circle;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_activity_circle_item_new,
                parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHolder) {
            ((MyHolder) holder).setData(circle.get(position),position);
        }
    }

    @Override
    public int getItemCount() {
        return circle.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.circle_url)
        ImageView circleUrl;
        @Bind(R.id.circle_title)
        TextView circleTitle;
        @Bind(R.id.circle_content)
        TextView circleContent;
        @Bind(R.id.circle_article)
        TextView circleArticle;
        @Bind(R.id.circle_file)
        TextView circleFile;
        @Bind(R.id.ll_circle)
        LinearLayout llCircle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.view_foot)
        View view_foot;
        /**
         * Replaced on every rebind, so a recycled row's click always refers to the item it
         * currently shows.
         */
        CommonAtivityBean bean;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This must come after ButterKnife.bind, because llCircle is null until the bind fills
            // it.
            llCircle.setOnClickListener(this);
        }

        public void setData(CommonAtivityBean data, int position) {

            this.bean = data;
            ImageLoaderUtil.SetImaForNetCrilThree(data.getImage(), circleUrl);
            circleTitle.setText(data.getCatname());
            String time = StringUtils.convertTimeNoYEARStyle(data.getInput_date());
            // Strips a midnight time part from the formatted date, so an entry stored without a
            // time of day shows only its date text.
            tvTime.setText(time.replace("00:00:00", ""));
            circleArticle.setText(data.getNew_count());
            circleFile.setText(data.getFile_count());
            // Only the row at position 0 shows view_foot; every other row sets it to GONE so it
            // takes no space even when recycled from row 0.
            if (position == 0) {
                view_foot.setVisibility(View.VISIBLE);
            } else {
                view_foot.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // An event is recorded with the item's catname and the adapter's type before the
            // detail screen is started.
            Map<String, String > map = new HashMap<>();
            map.put("活动标题", bean.getCatname());
            map.put("活动类型", type);
            ZhuGeUtil.getmInstance().addEvent("进入活动详情页", map);
            Intent intent = new Intent(context, MyActivityDNActivity.class);
            intent.putExtra("id", bean.getCatid());
            intent.putExtra("imgUrl", bean.getImage());
            context.startActivity(intent);
        }
    }
}
