/*
 * Adapts a list of SignClassListBean into rows. Each row's title joins the unit name and the class
 * name, and each row's selected state is copied from the bean's selected flag. The adapter keeps
 * the caller's list by reference and reads it on every call. Edits to that list or to a bean's
 * flag therefore show only after the adapter is refreshed.
 */
package com.cynezo.app.usersign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.usersign.bean.SignClassListBean;

import java.util.List;

/**
 * Drawer list of the teacher's sign-in screen: one row per class ("unit class"), the selected
 * class highlighted.
 */
public class NavListAdapter extends BaseAdapter {

    private final Context context;
    private final List<SignClassListBean> mList;

    public NavListAdapter(Context context, List<SignClassListBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SignClassListBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids follow row order and do not stay fixed when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.nav_list_item, parent, false);
        }
        SignClassListBean bean = mList.get(position);
        LinearLayout llItem = (LinearLayout) convertView.findViewById(R.id.ll_item);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        // Null parts count as empty, and the trim drops the joining space: unit "North" with class
        // null gives "North", not "North " or "North null".
        String unitName = bean.getUnit_name() == null ? "" : bean.getUnit_name();
        String className = bean.getClass_name() == null ? "" : bean.getClass_name();
        tvTitle.setText((unitName + " " + className).trim());
        llItem.setSelected(bean.isSelected());
        return convertView;
    }
}
