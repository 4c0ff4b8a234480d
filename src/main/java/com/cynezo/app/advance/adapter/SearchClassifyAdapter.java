/*
 * Grid adapter that shows one label per product category. Each cell reuses a recycled view or
 * inflates gridview_item, then writes the category's catname into gv_tv, or its name when catname
 * is null or empty.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.ProductCat;

import java.util.List;

/**
 * 分类搜索的GridView适配器
 */
public class SearchClassifyAdapter extends BaseAdapter {
    private List<ProductCat> list;
    private Context context;

    public SearchClassifyAdapter(List<ProductCat> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid can be set up before any data arrives.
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
        View view = convertView;
        if (view == null) {
            // Only a missing convertView is inflated; a recycled cell keeps its view, and only its
            // text is rewritten below.
            view = View.inflate(context, R.layout.gridview_item, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.gv_tv);
        // 没有分类名时显示名称
        String c = list.get(position).getCatname();
        if (TextUtils.isEmpty(c)) {
            textView.setText(list.get(position).getName());
        } else {
            textView.setText(c);
        }
        return view;
    }
}
