/*
 * ListView adapter for the user's organisations. setList swaps in a new backing list, turning null
 * into an empty list, and refreshes. getView reuses rows through a ViewHolder kept in the view's
 * tag, sets the title, and loads the logo URL through ImageLoaderUtil.
 */
package com.cynezo.app.origanzition.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.origanzition.bean.MyOrgListBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的组织列表：logo和名称
 */
public class MyOrgLvAdapter extends BaseAdapter {

    private List<MyOrgListBean> list = new ArrayList<>();

    public void setList(List<MyOrgListBean> list) {
        // The given list is kept by reference, so later changes to it appear after the next
        // notifyDataSetChanged.
        this.list = list == null ? new ArrayList<MyOrgListBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view arrives. The holder goes into the tag, so
        // recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_org_lv, parent, false);
            holder = new ViewHolder();
            holder.logo = (ImageView) convertView.findViewById(R.id.iv_my_org_logo);
            holder.title = (TextView) convertView.findViewById(R.id.tv_my_org_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyOrgListBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        ImageLoaderUtil.SetImaForNetCril(bean.getImage(), holder.logo);
        return convertView;
    }

    /**
     * Caches a row's logo and title views.
     */
    static class ViewHolder {
        ImageView logo;
        TextView title;
    }
}
