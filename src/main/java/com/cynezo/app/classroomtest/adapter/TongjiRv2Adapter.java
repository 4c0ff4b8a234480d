/*
 * Lists in a RecyclerView the TongjiBean.NoPassBean entries handed to setNoPassBeanList, one row
 * each. A row shows the nickname, the score, a formatted time, an avatar loaded by Glide, and a
 * line saying whether one more attempt remains. The setter replaces the list and redraws.
 * getItemCount treats a null list as empty, so binding reads data only once it is set.
 */
package com.cynezo.app.classroomtest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cynezo.app.R;
import com.cynezo.app.classroomtest.bean.TongjiBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TongjiRv2Adapter extends RecyclerView.Adapter<TongjiRv2Adapter.Holder>{

    List<TongjiBean.NoPassBean> noPassBeanList;
    Context context;

    public void setNoPassBeanList(List<TongjiBean.NoPassBean> noPassBeanList) {
        this.noPassBeanList = noPassBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for Glide in onBindViewHolder; it is set here because a holder is always created
        // before it is bound.
        context=parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.tongrvpass_item2, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.nameTv.setText(noPassBeanList.get(position).getNickname());
        holder.pointTv.setText(noPassBeanList.get(position).getFraction()+"分");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM/dd HH:mm");
        // add_time is in seconds, and multiplying by 1000L in long arithmetic gives Date its
        // milliseconds, so 1500000000 prints as 2017 07/14 02:40 under UTC.
        String timeText = sdf.format(new Date(1000L * new Long(noPassBeanList.get(position).getAdd_time())));

        holder.timeTv.setText(timeText);

        Glide.with(context).load(noPassBeanList.get(position).getAvatar()).into(holder.civ);

        // Only a have value of exactly 1 gets the remaining-attempt text; 0 or any other number
        // shows the no-eligibility text.
        if(noPassBeanList.get(position).getHave()==1){
            //剩余一次测评资格
            holder.jihui_tv.setText("剩余一次测评资格");
        }else {
            //无测评资格
            holder.jihui_tv.setText("无评测资格");
        }
    }

    @Override
    public int getItemCount() {
        return noPassBeanList==null ? 0 : noPassBeanList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.point_tv)
        TextView pointTv;
        @Bind(R.id.civ)
        CircleImageView civ;
        @Bind(R.id.jihui_tv)
        TextView jihui_tv;
        @Bind(R.id.time_tv)
        TextView timeTv;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
