/*
 * Supplies rows for a list-style view, each a newly inflated top_sheet_item layout with no data
 * filled in. The row count is the size of allDemandBeen.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.AllDemandBean;

import java.util.List;

public class TopSheetAdapter extends BaseAdapter {

    Context context;
    List<AllDemandBean> allDemandBeen;

    @Override
    public int getCount() {

        return allDemandBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        // convertView is not reused, so a new view is inflated on every row request.
        view= LayoutInflater.from(context).inflate(R.layout.top_sheet_item,parent,false);

        return view;
    }
}
