/*
 * Shows the labels of the ques_item string array as grid buttons. The positions array runs
 * parallel to the labels: a 1 gives the light text colour and any other value the dark one. Rows
 * are reused through a ViewHolder kept in the view tag.
 */
package com.cynezo.app.improve.adapter.general;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.cynezo.app.R;

public class QuesActionAdapter extends BaseAdapter {
	private Context context;
	private String[] data;
	private int[] positions;
	/**
	 * positions must be at least as long as the string array, because getView reads
	 * positions[position] for every label; a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public QuesActionAdapter(Context context,int[] positions) {
		this.context = context;
		this.data = context.getResources().getStringArray(R.array.ques_item);
		this.positions=positions;
	}

	public int getCount() {
		return data.length;
	}

	public Object getItem(int position) {
		return data[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh;
		if (null == convertView) {
			vh = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_item_question_grid, parent, false);
			vh.tv_action = (Button) convertView.findViewById(R.id.bt_ques_grid_item);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// For example, with positions {0,1,0}, only the second button is light.
		if(positions[position]==1){
			vh.tv_action.setTextColor(context.getResources().getColor(R.color.ques_bt_text_color_light));
		}else{
			vh.tv_action.setTextColor(context.getResources().getColor(R.color.ques_bt_text_color_dark));	
		}
		vh.tv_action.setText(data[position]);
		return convertView;
	}

	public static class ViewHolder {
		Button tv_action;
	}
}
