/*
 * Lists CompanyContactBean contacts in a BaseAdapter, each row with a name, an avatar, job and
 * office text and a check box, and reports which contacts are ticked. The caller passes in the
 * list and a list of already-selected user ids. getView marks each matching bean as checked,
 * storing that state in the bean itself. getCheckbox later reads the flags back out as user ids.
 * Because the state lives on the beans, it is shared with the caller's list.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.company.bean.CompanyContactBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceSelectHeadLVAdapter extends BaseAdapter {
	private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();
	private final Context context;
	ArrayList<String> checkbox = new ArrayList<>();
	private HashMap<Integer, CheckBox> map;

	public ServiceSelectHeadLVAdapter(List<CompanyContactBean> myFriendsBeen, ArrayList<String> checkbox, Context context) {
		this.context = context;
		this.myFriendsBeen = myFriendsBeen;
		this.checkbox = checkbox;
		map = new HashMap<>();
	}

	@Override
	public View getView(final int positions, View arg1, ViewGroup arg2) {

		// A fresh row is inflated on every call and the recycled arg1 is ignored, so visibility
		// set below never carries over between rows.
		View view = View.inflate(context, R.layout.item_membe_company_head, null);
		TextView tv_name = view.findViewById(R.id.tv_name);
		ImageView touxiang = view.findViewById(R.id.user_icon);
		CheckBox checkBox = view.findViewById(R.id.company_ll_sure);
		LinearLayout ll_userinfo = view.findViewById(R.id.ll_user_infos);
		Button bt_type = view.findViewById(R.id.bt_type);
		TextView tv_posi = view.findViewById(R.id.tv_posi);
		// The map holds the latest CheckBox built for each position.
		map.put(positions, checkBox);

		final CompanyContactBean bean = myFriendsBeen.get(positions);
		String position = bean.getMyjob();
		String office = bean.getOffice();
		if (TextUtils.isEmpty(position) || position.length() < 1) {
			tv_posi.setVisibility(View.GONE);
		} else {
			tv_posi.setText(position);
		}

		if (TextUtils.isEmpty(office) || office.length() < 1) {
			bt_type.setVisibility(View.GONE);
		} else {
			bt_type.setText(office);
		}

		// Any bean whose user id is in the preset list is switched on, and nothing here switches
		// one off. For example, a preset of ["7"] ticks the bean with userid "7" each time its row
		// is built.
		if (checkbox != null && checkbox.size() > 0) {
			for (String s : checkbox) {
				if (s.equals(bean.getUserid())) {
					bean.setCheck(true);
				}
			}
		}
		checkBox.setChecked(bean.isCheck());

		tv_name.setText(bean.getNickname());
		
		ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(),touxiang);

		return view;
	}

	@Override
	public int getCount() {
		return myFriendsBeen.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Returns a new list of the user ids of flagged beans, in list order. A preset id is included
	 * only if getView has already built its row or the bean was flagged before.
	 */
	public ArrayList<String> getCheckbox() {
		ArrayList<String> list = new ArrayList<>();
		for (int i = 0; i < myFriendsBeen.size(); i++) {
			if (myFriendsBeen.get(i).isCheck()) {
				list.add(myFriendsBeen.get(i).getUserid());
			}
		}
		return list;
	}
}
