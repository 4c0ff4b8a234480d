/*
 * Shows a list of course topic items as RecyclerView rows, each with a network image, a "new"
 * badge and, on the final row only, a "view all" area. The list arrives through setCourse_topic,
 * which redraws every row; getItemCount reports zero until then. Tapping the image opens
 * CourseSpecialActivity with that topic's id if the user is logged in, and shows the login window
 * if not. Tapping the "view all" area opens ZhuantiListActivity. Both click handlers start
 * activities through the Context captured in onCreateViewHolder.
 */
package com.cynezo.app.newnet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.bean.WkIndexBean;
import com.cynezo.app.newnet.activity.ZhuantiListActivity;
import com.cynezo.app.newui.activity.CourseSpecialActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class ZhuanTiHorAdapter extends RecyclerView.Adapter<ZhuanTiHorAdapter.Holder> {
    /**
     * Taken from the parent view in each onCreateViewHolder call and used by the click listeners,
     * so it stays null until the first holder is created.
     */
    private Context context;
    List<WkIndexBean.CourseTopicBean> course_topic;


    /**
     * Keeps the given list reference itself and rebinds every row; passing null makes getItemCount
     * return 0.
     */
    public void setCourse_topic(List<WkIndexBean.CourseTopicBean> course_topic) {
        this.course_topic = course_topic;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ZhuanTiHorAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zhuantihor_item, parent, false);
        ZhuanTiHorAdapter.Holder holder = new ZhuanTiHorAdapter.Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ZhuanTiHorAdapter.Holder holder, final int position) {

        ImageLoaderUtil.SetImaForNetCrilTen(course_topic.get(position).getImage(), holder.iv);
        // With 5 topics, only position 4 shows the view-all area. Other rows set it to GONE
        // because a recycled holder may still be VISIBLE from a previous last row.
        if (position == course_topic.size() - 1) {
            holder.look_all_rl.setVisibility(View.VISIBLE);
        } else {
            holder.look_all_rl.setVisibility(View.GONE);
        }
        // The badge shows only when getUp_new is exactly "1"; any other string hides it.
        if (course_topic.get(position).getUp_new().equals("1")) {
            holder.new_iv.setVisibility(View.VISIBLE);
        } else {
            holder.new_iv.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, replacing those left from the holder's previous
        // position.
        holder.look_all_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //全部专题
                Intent intent = new Intent(context, ZhuantiListActivity.class);
                context.startActivity(intent);
            }
        });
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at tap time, so a user who logs in after binding goes straight
                // through on the next tap.
                if (!AppContext.getInstance().isLogin()) {
                    UIHelper.showLoginWindows(context);
                } else {
                    // The analytics event is recorded only for logged-in taps, before the detail
                    // screen starts.
                    ZhuGeUtil.getmInstance().addEvent("进入专题详情页", "进入入口", "首页专题");
                    Intent intent = new Intent();
                    // position was captured at bind time, and the id is read from the list that is
                    // current when the tap happens.
                    intent.putExtra("id", course_topic.get(position).getId());
                    intent.setClass(context, CourseSpecialActivity.class);
                    context.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list has been set, so a RecyclerView can hold this adapter before data
        // arrives.
        return course_topic != null ? course_topic.size() : 0;
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not search the layout
     * again.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView iv;
        RelativeLayout look_all_rl;
        ImageView new_iv;


        public Holder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            look_all_rl = (RelativeLayout) itemView.findViewById(R.id.look_all_rl);
            new_iv = (ImageView) itemView.findViewById(R.id.new_iv);

        }
    }
}
