/*
 * Fills a grid of demand categories: each cell shows an AllDemandBean's name, colored bg_blue when
 * its type id equals the typeid given to the constructor and gray otherwise.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.AllDemandBean;

import java.util.List;
import java.util.Vector;

public class TopDemandadapter extends BaseAdapter {
	private Context context;
	private List<AllDemandBean> productClasses;

	private int pos;
	private int lastPosition = -1;
	private Vector<Boolean> vector = new Vector<Boolean>();
	String typeid;
	public TopDemandadapter(Context context, List<AllDemandBean> productClasses, String typeid) {
		super();
		this.context = context;
		this.productClasses = productClasses;
		this.typeid=typeid;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return productClasses == null ? 0 : productClasses.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Cells are inflated without a parent and reused when the grid hands back a
			// convertView.
			convertView = View.inflate(context, R.layout.gridview_item_new, null);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.gv_tv);
		textView.setText(productClasses.get(position).getName());

			 // Both branches set the color, since a reused cell may still carry the color of the
			 // cell it showed before.
			 if (typeid.equals(productClasses.get(position).getTypeid())) {
				 textView.setTextColor(context.getResources().getColor(R.color.bg_blue));

			 }else{
				 textView.setTextColor(Color.GRAY);
			 }


		return convertView;
	}
}
