/*
 * Binds a list of GradeListBean to rows from member_list_item, showing only each class name. A
 * recycled row is reused when one is passed in, but the TextView is looked up again on every bind
 * because no view holder is kept.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.membe.GradeListBean;

import java.util.List;

/**
 * One row per class of the school, showing the class name.
 */
public class MemberAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<GradeListBean> list;

    public MemberAdapter(Context context, List<GradeListBean> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView and getItem are not asked for any position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only when there is no recycled row to reuse.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.member_list_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.class_name);
        name.setText(list.get(position).getClass_name());
        return convertView;
    }
}
