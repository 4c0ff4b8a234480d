/*
 * Fills a GridView with AllDemandBean names and allows at most one selection. A Vector<Boolean>
 * parallel to the list holds each cell's selected flag. changeState updates the flags and redraws,
 * and getView colours selected cells bg_blue and the rest gray.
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

/**
 * 新一键求购 分类GridView的适配器
 */
public class PopupDemandadapter extends BaseAdapter {

	private Context context;
	private List<AllDemandBean> productClasses;
	/**
	 * A lastPosition of -1 means nothing has been selected yet, so there is no earlier flag to
	 * clear.
	 */
	private int lastPosition = -1,pos;  
    private Vector<Boolean> vector= new Vector<Boolean>();

	public PopupDemandadapter(Context mcontext, List<AllDemandBean> list) {
		this.context = mcontext;
		this.productClasses = list;
		// The flags are sized once here from the list, which must not be null. The list must keep
		// this size, because getView reads the flag at each position.
		for (int i = 0; i < list.size(); i++) {
		  vector.add(false);
		}
	}

	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = View.inflate(context, R.layout.gridview_item_new, null);
		}
		TextView textView = (TextView) view.findViewById(R.id.gv_tv);
		textView.setText(productClasses.get(position).getName());
		// Both branches set a colour because a recycled cell keeps the colour it had before.
		if(vector.elementAt(position)) {  
			textView.setTextColor(context.getResources().getColor(R.color.bg_blue));
        }else {  
        	textView.setTextColor(Color.GRAY);
        }  
		return view;
	}

	// 选中指定项，并取消上一次的选中
	public void changeState(int pos) {  
        if(lastPosition !=-1)  
        vector.setElementAt(false, lastPosition);  
        // Clearing the previous flag first means tapping the selected cell again keeps it
        // selected. With lastPosition 5 and flag 5 true, changeState(5) sets flag 5 to false and
        // then flips it back to true.
        vector.setElementAt(!vector.elementAt(pos),pos);  
        lastPosition = pos;  
        // Redraws the grid so the new colours appear.
        notifyDataSetChanged();  
  
    }  
}
