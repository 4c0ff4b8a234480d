/*
 * Shows one company name per row, inflating item_popwindows only when no recycled row is supplied.
 * The list is the caller's own, stored without copying, so changes show after
 * notifyDataSetChanged.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.bean.MyEnterpriseBean;

import java.util.List;

/**
 * Rows of the company switcher popup: one company name per row.
 */
public class PopwindowsAdapter extends BaseAdapter {
    private Context context;
    private List<MyEnterpriseBean.CmyInfo> list;

    public PopwindowsAdapter(Context context, List<MyEnterpriseBean.CmyInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes a non-null list.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are; only the name TextView is looked up again on
            // each call.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popwindows, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.pop_item_name);
        name.setText(list.get(position).getCmy_name());
        return convertView;
    }
}
