/*
 * Adapts a list of discussion beans to ListView rows. setBean replaces the list and asks the view
 * to redraw, and getView reuses rows by caching their TextViews in a ViewHolder tag.
 */
package com.cynezo.app.myschool;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.OpenDiscussBean;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView rows of discussion topics: title, date and reply count.
 */
public class NewServiceOpenDisAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before setBean is called.
     */
    private List<OpenDiscussBean> beans = new ArrayList<>();

    public void setBean(List<OpenDiscussBean> beans) {
        // Keeps the caller's list itself, not a copy; later changes to that list need another
        // notifyDataSetChanged.
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list passed to setBean counts as empty.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A newly inflated row caches its three TextViews in its tag, and a recycled row reads
        // them back, so findViewById runs only once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_dis_com_view, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.open_dis_com_title);
            holder.time = (TextView) convertView.findViewById(R.id.open_dis_com_time);
            holder.num = (TextView) convertView.findViewById(R.id.open_dis_com_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OpenDiscussBean bean = beans.get(position);
        holder.title.setText(bean.getTitles());
        holder.time.setText(StringUtils.convertTimeNoYEARStyleHas(bean.getDate()));
        // The count is joined by string concatenation with a fixed suffix.
        holder.num.setText(bean.getReply_count() + "个讨论");
        return convertView;
    }

    static class ViewHolder {
        TextView title, time, num;
    }
}
