/*
 * Fills a GridView with ProductCat entries, each cell showing the category name or, when that is
 * empty, the entry's name. getItem returns null and getItemId returns 0, so callers must look
 * entries up by position in their own list.
 */
package com.cynezo.app.other.adapter;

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
 * 一键求购 分类GridView的适配器
 */
public class PopupClassifyGVadapter extends BaseAdapter {

	private Context context;
	private List<ProductCat> productClasses;

	public PopupClassifyGVadapter(Context mcontext, List<ProductCat> list) {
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
		// A recycled cell is reused, and a new one is inflated only when none is offered.
		if(view == null){
			view = View.inflate(context, R.layout.gridview_item, null);
		}
		TextView textView = (TextView) view.findViewById(R.id.gv_tv);
		// TextUtils.isEmpty below treats null and "" alike, so both fall back to getName.
		String c = productClasses.get(position).getCatname();
		// 没有分类名时显示名称
		if( TextUtils.isEmpty(c)){
			textView.setText(productClasses.get(position).getName());
		} else {
			textView.setText(c);
		}
		return view;
	}

}
