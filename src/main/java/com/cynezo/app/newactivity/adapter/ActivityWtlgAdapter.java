/*
 * Lists CommonAtivityBean entries as thumbnail-and-title rows from new_activity_wtlg_item_new and
 * opens the entry's URL in NewWebMeshActivity on tap. The adapter keeps the caller's list and
 * reports its size. Each MyHolder stores the bean it last showed, so onClick passes that entry's
 * url, title, thumb, description and id.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.newxiaohui.NewWebMeshActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class ActivityWtlgAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * The caller's list, held by reference, so its current size drives getItemCount directly.
     */
    List<CommonAtivityBean> wltg;
    String type;

    public ActivityWtlgAdapter(Context context, List<CommonAtivityBean> wtlg, String type) {
        this.context = context;
        this.wltg = wtlg;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.new_activity_wtlg_item_new,
                parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    /**
     * The holder is cast without a type check, which relies on onCreateViewHolder only ever
     * returning MyHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).setData(wltg.get(position), position);
    }

    @Override
    public int getItemCount() {
        return wltg.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.iv_wtlg)
        ImageView wtlgUrl;
        @Bind(R.id.tv_data)
        TextView tvData;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.lay_vi)
        LinearLayout layvi;
        CommonAtivityBean bean;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row container takes the tap; the listener must be set after
            // ButterKnife.bind, because layvi is null before that.
            layvi.setOnClickListener(this);
        }

        public void setData(CommonAtivityBean data, int position) {

            this.bean = data;
            // This adapter reads the thumb and title fields, where the circle adapters use image
            // and catname.
            ImageLoaderUtil.SetImaForNetCrilThree(data.getThumb(), wtlgUrl);
            tvData.setText(data.getTitle());
            data.getInputtime();

            // Uses inputtime rather than input_date, and strips a midnight time part the same way.
            String time2 = StringUtils.convertTimeNoYEARStyle(data.getInputtime());
            tvTime.setText(time2.replace("00:00:00", ""));

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, NewWebMeshActivity.class);
            intent.putExtra("url", bean.getUrl());
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("Thumb", bean.getThumb());
            intent.putExtra("description", bean.getDescription());
            intent.putExtra("id", bean.getId());
            context.startActivity(intent);
            // The event is recorded after startActivity, with the entry's title as its only value.
            ZhuGeUtil.getmInstance().addEvent("查看学院banner", "banner标题", bean.getTitle());
        }
    }
}
