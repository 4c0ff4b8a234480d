/*
 * Lists in a RecyclerView the TongjiBean.YesPassBean entries given to setYesPassBeanList, one row
 * each with nickname, score, a time and a Glide-loaded avatar. It matches the no-pass adapter
 * except that it has no attempts line and uses the tongrvpass_item layout. The setter swaps the
 * list and redraws every row, and a null list counts as zero rows.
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

public class TongjiRvAdapter extends RecyclerView.Adapter<TongjiRvAdapter.Holder>{

    List<TongjiBean.YesPassBean> yesPassBeanList;
    Context context;

    public void setYesPassBeanList(List<TongjiBean.YesPassBean> yesPassBeanList) {
        this.yesPassBeanList = yesPassBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved so Glide in onBindViewHolder has a context; onCreateViewHolder always runs before
        // a holder's first bind.
        context=parent.getContext();
                View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tongrvpass_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.nameTv.setText(yesPassBeanList.get(position).getNickname());
        // The score is shown with 分 appended straight after the number.
        holder.pointTv.setText(yesPassBeanList.get(position).getFraction()+"分");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy MM/dd HH:mm");
        // Seconds times 1000L give the milliseconds Date expects, so 1500000000 prints as 2017
        // 07/14 02:40 when the default zone is UTC.
        String timeText = sdf.format(new Date(1000L * new Long(yesPassBeanList.get(position).getAdd_time())));

        holder.timeTv.setText(timeText);

        Glide.with(context).load(yesPassBeanList.get(position).getAvatar()).into(holder.civ);
    }

    @Override
    public int getItemCount() {
        return yesPassBeanList==null ? 0 : yesPassBeanList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.point_tv)
        TextView pointTv;
        @Bind(R.id.civ)
        CircleImageView civ;
        @Bind(R.id.time_tv)
        TextView timeTv;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
