/*
 * Fills a grid with six fixed service entries, each drawn from the service_gv_item layout. An
 * entry's label and icon sit at the same index in two parallel arrays.
 */
package com.cynezo.app.company.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;

public class ServiceListAdapter extends BaseAdapter {
    /**
     * The two arrays must keep the same order and length. getCount uses the title length, so a
     * shorter icon array would make getView throw ArrayIndexOutOfBoundsException.
     */
    String []title={"账单","知识库","微讲座","问答","小组讨论","公开讨论"};
    int []icon={R.drawable.company_list,R.drawable.company_file,R.drawable.company_lecture,
            R.drawable.company_question,R.drawable.company_group,R.drawable.company_discuss};
    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and every id is 0, so callers must tell entries apart by their
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, and inflation happens only when none is offered. The two
        // lookups below then run on every call.
        if(convertView==null){
            convertView=View.inflate(parent.getContext(), R.layout.service_gv_item,null);
        }
        ImageView service_gv_logo= (ImageView) convertView.findViewById(R.id.service_gv_logo);
        TextView service_gv_title= (TextView) convertView.findViewById(R.id.service_gv_title);
        service_gv_logo.setImageResource(icon[position]);
        service_gv_title.setText(title[position]);
        return convertView;
    }
}
