/*
 * Lists purchased past courses from AlreadyBean.ExCourseBean items. Each row shows the course
 * title, pay text, nickname and a rounded thumbnail, and tapping it opens EXKetangpastActivity for
 * that course. The list is supplied through setExCourseBeans, which redraws every row. Until then
 * getItemCount reports zero, so no row is bound.
 */
package com.cynezo.app.newui.adapter;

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
import com.cynezo.app.newui.activity.EXKetangpastActivity;
import com.cynezo.app.newui.bean.AlreadyBean;
import com.cynezo.app.service.util.GlideLoaderUtil;
import com.cynezo.app.util.DensityUtil;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class ExCourseAdapter extends RecyclerView.Adapter<ExCourseAdapter.Holder>{

    List<AlreadyBean.ExCourseBean> exCourseBeans;
    /**
     * context is taken from the parent in onCreateViewHolder and reused when binding and when
     * handling clicks. This relies on RecyclerView creating a holder before it binds one.
     */
    private Context context;

    public void setExCourseBeans(List<AlreadyBean.ExCourseBean> exCourseBeans) {
        this.exCourseBeans = exCourseBeans;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.ex_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.tvTitle.setText(exCourseBeans.get(position).getCourse_name());
        holder.tvPrice.setText( exCourseBeans.get(position).getPay());
        holder.tv_name.setText(exCourseBeans.get(position).getNickname());
        // The thumbnail's corner radius is whatever DensityUtil.dip2px returns for 4 on this
        // context.
        GlideLoaderUtil.getmInstance()
                .displayImageRoundRadius(exCourseBeans.get(position).getCourse_thumb(),holder.ivCourseBg, DensityUtil.dip2px(context,4));
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click puts the course id in the "id" extra and records three 查看课程详情 events
                // through ZhuGeUtil: the course name, the entry 已购列表 and the status 往期. It then
                // starts the activity.
                Intent intent = new Intent();
                intent.putExtra("id",exCourseBeans.get(position).getCourse_id());
                ZhuGeUtil.getmInstance().addEvent("查看课程详情","课程名称",exCourseBeans.get(position).getCourse_name());
                ZhuGeUtil.getmInstance().addEvent("查看课程详情","学习入口","已购列表");
                ZhuGeUtil.getmInstance().addEvent("查看课程详情","课程状态","往期");
                intent.setClass(context, EXKetangpastActivity.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return exCourseBeans==null?0:exCourseBeans.size();
    }

    /**
     * Holder is a non-static inner class. Its fields stay package-private so that the binder in
     * this package can assign them.
     */
    class Holder extends RecyclerView.ViewHolder{
        @Bind(R.id.iv_course_bg)
        ImageView ivCourseBg;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.tv_name)
        TextView tv_name;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
