/*
 * Shows the TypeNameBean entries as tag labels, with an extra view visible only before the first
 * one. Tapping a tag records two events with ZhuGeUtil, opens FenLeiKeChengActivity with the tag's
 * id as a string extra, and releases all video players. The data is supplied only through
 * setType_name.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.JZVideoPlayer.JZVideoPlayer;
import com.cynezo.app.R;
import com.cynezo.app.need.bean.TypeNameBean;
import com.cynezo.app.newnet.activity.FenLeiKeChengActivity;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class TypeNameHorAdapter extends RecyclerView.Adapter<TypeNameHorAdapter.Holder> {
    private List<TypeNameBean> type_name;
    private Context context;

    /**
     * Swapping the list redraws every row.
     */
    public void setType_name(List<TypeNameBean> type_name) {
        this.type_name = type_name;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is captured here so the click handler can start the activity.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.tag_rv_item_gray, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        holder.textView.setText(type_name.get(position).getType_name());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Two separate events are recorded under the same event name, one for the tag name
                // and one for the entry point.
                ZhuGeUtil.getmInstance().addEvent("查看某个标签", "标签名称", type_name.get(position).getType_name());
                ZhuGeUtil.getmInstance().addEvent("查看某个标签", "查看入口", "详情页标签");

                Intent intent = new Intent();
                // Prefixing "" turns the id into a String, so the extra is put as a String.
                intent.putExtra("typeId", "" + type_name.get(position).getId());
                intent.setClass(context, FenLeiKeChengActivity.class);
                context.startActivity(intent);
                // Players are released after startActivity has been called.
                JZVideoPlayer.releaseAllVideos();
            }
        });

        // Only the first row shows the extra view.
        if (position == 0) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Before setType_name is called the list is null, and the list shows no rows.
        if (type_name == null) {
            return 0;
        }
        return type_name.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView textView;
        View view;

        public Holder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_tag);
            view = itemView.findViewById(R.id.view);
        }
    }
}
