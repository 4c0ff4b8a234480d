/*
 * Fills a GridView with ProductCat category names and colours each cell by the bean's isSelected
 * flag. Selection state therefore lives in the beans: callers change it and call
 * notifyDataSetChanged to redraw.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.ProductCat;

import java.util.List;

/**
 * 新一键求购 分类GridView的适配器
 */
public class PopupGVadapter extends BaseAdapter{

	private Context context;
	private List<ProductCat> productClasses;

	public PopupGVadapter(Context mcontext, List<ProductCat> list) {
		this.context = mcontext;
		this.productClasses = list;
	}

	@Override
	public int getCount() {
		// A null list shows an empty grid.
		return productClasses == null ? 0 : productClasses.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = View.inflate(context, R.layout.gridview_item, null);
		}
		TextView textView = (TextView) view.findViewById(R.id.gv_tv);
		ProductCat bean = productClasses.get(position);
		textView.setText(bean.getCatname());
		// Selected cells are blue and all others black. Both branches set a colour because a
		// recycled cell keeps the colour it had before.
		if(bean.isSelected()){
			textView.setTextColor(Color.parseColor("#0096ff"));
		}else{
			textView.setTextColor(Color.parseColor("#000000"));
		}
		return view;
	}
}
