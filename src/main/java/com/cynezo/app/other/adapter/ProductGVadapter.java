/*
 * Fills a grid with product categories, one gridview_item cell per Cate showing its catname. Cells
 * are reused through convertView. A null list gives an empty grid.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.NewProductBean;

import java.util.List;

/**
 * 产品分类网格：每格一个分类名。getItem 返回该分类（NewProductBean.Cate）。
 */
public class ProductGVadapter extends BaseAdapter {
    private final Context context;
    private final List<NewProductBean.Cate> list;

    public ProductGVadapter(Context context, List<NewProductBean.Cate> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the Cate itself, so a grid click handler can cast getItem back to the category.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Only a missing convertView is inflated; a recycled cell is reused and its text is
            // overwritten below.
            view = View.inflate(context, R.layout.gridview_item, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.gv_tv);
        textView.setText(list.get(position).getCatname());
        return view;
    }
}
