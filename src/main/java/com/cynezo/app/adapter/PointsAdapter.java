/*
 * Lists point values as text rows, adding "分" unless a value ends in "义", and shows the row at
 * checkedPosition as pressed. A tap on a row stores its layout position in checkedPosition and
 * passes the row's text to the listener, if one was given.
 */
package com.cynezo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.R;

import java.util.List;

public class PointsAdapter extends RecyclerView.Adapter {

    private List<String> list;
    private Context context;
    private final OnItemClickListener listener;
    /**
     * Static, so every PointsAdapter shares one selection. It starts at 0, so the first row shows
     * pressed until a tap changes it.
     */
    public static int checkedPosition = 0;

    public interface OnItemClickListener {
        void onItemClick(String item);
    }

    public PointsAdapter(Context context, List<String> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.points_item_view, parent, false);//加载布局
        return new VHWork(view, listener);//返回自定义ViewHolder对象
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VHWork){
            ((VHWork) holder).setView(context, list.get(position),position);
            // The row's text is also kept as the item view's tag.
            holder.itemView.setTag(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list != null ? list.size() : 0;
    }


    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener listener;
        String points;
        TextView mTextPoints;

        public VHWork(View itemView, OnItemClickListener listener) {
            super(itemView);
            mTextPoints = (TextView) itemView.findViewById(R.id.tv_points);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        public void setView(Context context, String item, int position) {
            points = item;
            // For example, "50" shows as "50分", while text ending in "义" is shown as is.
            if (!points.endsWith("义")) {
                mTextPoints.setText(points + "分");
            }else{
                mTextPoints.setText(points);
            }
            // Pressed state is set both ways on every bind so a recycled row drops an old
            // highlight. Nothing here notifies the adapter after a tap, so the highlight moves
            // only when rows are bound again.
            if (position == checkedPosition){
                mTextPoints.setPressed(true);
            }else{
                mTextPoints.setPressed(false);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                 // The listener is on itemView, so a tap only counts when the row's root view has
                 // the id ll_all; any other id does nothing.
                 case R.id.ll_all:
                     checkedPosition = getLayoutPosition();
                     if (listener != null) {
                         listener.onItemClick(points);
                     }
                     break;
            }

        }
    }

}
