/*
 * BaseAdapter over a list of RecruitPosiBean: each cell inflates recruit_position_gv_item when
 * there is no view to reuse and shows the job class. The list is held by reference, so changes to
 * it appear after notifyDataSetChanged.
 */
package com.cynezo.app.recruit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.recruit.bean.RecruitPosiBean;

import java.util.List;

/**
 * Grid of position types: one cell with the type name per entry.
 */
public class PositionGVAdapter extends BaseAdapter {

    private final Context context;
    private final List<RecruitPosiBean> list;

    public PositionGVAdapter(Context context, List<RecruitPosiBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public RecruitPosiBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the grid's layout params apply to
            // the cell.
            convertView = LayoutInflater.from(context).inflate(R.layout.recruit_position_gv_item, parent, false);
        }
        // The text view is looked up on each bind; there is no view holder.
        TextView name = (TextView) convertView.findViewById(R.id.tv_position_type);
        name.setText(list.get(position).getJob_class());
        return convertView;
    }
}
