/*
 * Lists message-range classes as rows with a checkbox, the class name and an optional company
 * logo, and reports which classes are checked. The checked state lives on each MsgRangeBean.
 * getView sets a bean to checked when its class_id appears in select_id_array, and getCheckbox
 * collects the class_id of every checked bean. The checkbox only mirrors the bean's flag.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.bean.schservice.MsgRangeBean;
import com.cynezo.app.newclassrooms.bean.SpecialDisscussBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.rey.material.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

public class ShareCheckBoxAdapter extends BaseAdapter {
	private List<MsgRangeBean> mList = new ArrayList<MsgRangeBean>();
	private LayoutInflater layoutInflater;
	private Context context;
	/**
	 * Preselected class ids. A null or empty list preselects nothing.
	 */
	List<String> select_id_array = new ArrayList<>();

	/**
	 * Both lists are held by reference, so changes the caller makes to them show up on the next
	 * redraw.
	 */
	public ShareCheckBoxAdapter(Context context, List<MsgRangeBean> mList, List<String> select_id_array) {
		this.context = context;
		this.mList = mList;
		this.select_id_array = select_id_array;
		layoutInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return mList.size();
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
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.checkbox_item_sch_service_share, null);
			viewHolder = new ViewHolder();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		MsgRangeBean name_Specia = mList.get(position);

		// Marking only ever sets true, on every draw. For ids ["3","5"], the beans with class_id
		// "3" and "5" come out checked. Nothing in this adapter clears a flag.
		if (select_id_array != null && select_id_array.size() > 0) {
			for (String i : select_id_array) {
				if (i.equals(name_Specia.getClass_id())) {
					name_Specia.setCheck(true);
				}

			}
		}

		// Child views are looked up and the touch listener is set on every call, including for
		// recycled rows.
		viewHolder.nameSpecia = (CheckBox) convertView.findViewById(R.id.switches_cb1);
		viewHolder.nameSpecia.setOnTouchListener(new View.OnTouchListener() {
			// consume touches so the checkbox cannot be toggled directly
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		viewHolder.Text = (TextView) convertView.findViewById(R.id.check_text);
		viewHolder.iv_logo = (ImageView) convertView.findViewById(R.id.iv_logo);
		viewHolder.tv_company = (TextView) convertView.findViewById(R.id.tv_company);
		viewHolder.Text.setText(name_Specia.getClass_name());
		viewHolder.tv_company.setText(name_Specia.getClass_name());

		// Set after marking, so a preselected id shows as checked the first time its row is drawn.
		viewHolder.nameSpecia.setChecked(name_Specia.isCheck());

		String logo = name_Specia.getCmy_logo();
		// An empty or null logo hides the image, so a recycled row does not keep the previous
		// row's logo.
		if (TextUtils.isEmpty(logo)) {
			viewHolder.iv_logo.setVisibility(View.GONE);
		} else {
			viewHolder.iv_logo.setVisibility(View.VISIBLE);
			ImageLoaderUtil.SetImaForNetCril(logo, viewHolder.iv_logo);
		}
		return convertView;
	}

	/**
	 * Walks mList in order, so the ids come back in list order. A null or empty list gives a new
	 * empty list, never null.
	 */
	public ArrayList<String> getCheckbox() {
		if (mList != null && mList.size() != 0) {
			ArrayList<String> isSelect = new ArrayList<String>();

			for (int i = 0; i < mList.size(); i++) {
				if (mList.get(i).isCheck()) {
					isSelect.add(mList.get(i).getClass_id());
				}
			}
			return isSelect;
		}
		return new ArrayList<String>();
	}

	/*************************************
	 * ItemClickListener
	 *********************************************/
	public interface OnItemClickListener {
		void onImgLinClick(SpecialDisscussBean parentList);

		void onMakeLinClick(SpecialDisscussBean parentList);

		void onCollectLinClick(SpecialDisscussBean parentList, int getId);
	}

	static class ViewHolder {
		CheckBox nameSpecia;
		TextView Text;
		TextView tv_company;
		ImageView iv_logo;
	}

}
