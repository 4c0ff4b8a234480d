/*
 * Lists CompanyContactBean contacts in a BaseAdapter, each row freshly inflated with a nickname,
 * an avatar loaded through ImageLoaderUtil and the bean's position text. getCount follows the list
 * size, while getItem and getItemId return null and 0 for every row, so callers read beans from
 * their own list.
 */
package com.cynezo.app.newservice.adapter;

import android.content.Context;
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
import java.util.List;

public class ServiceSelectHeadLVAdaptersch extends BaseAdapter {
	private List<CompanyContactBean> myFriendsBeen = new ArrayList<>();
	private final Context context;
	ArrayList<String> checkbox = new ArrayList<>();

	public ServiceSelectHeadLVAdaptersch(List<CompanyContactBean> myFriendsBeen, ArrayList<String> checkbox, Context context) {
		this.context = context;
		this.myFriendsBeen = myFriendsBeen;
		this.checkbox = checkbox;
	}

	@Override
	public View getView(final int positions, View arg1, ViewGroup arg2) {

		// The recycled arg1 is ignored, and each call inflates a new row from the layout.
		View view = View.inflate(context, R.layout.item_membe_company_head_sch_v2, null);
		TextView tv_name = view.findViewById(R.id.tv_name);
		ImageView touxiang = view.findViewById(R.id.user_icon);
		CheckBox checkBox = view.findViewById(R.id.company_ll_sure);
		LinearLayout ll_userinfo = view.findViewById(R.id.ll_user_infos);
		Button bt_type = view.findViewById(R.id.bt_type);
		TextView tv_posi = view.findViewById(R.id.tv_posi);

		final CompanyContactBean bean = myFriendsBeen.get(positions);

		tv_name.setText(bean.getNickname());
		
		ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(),touxiang);
		TextView textView = view.findViewById(R.id.tv_pos);
		// tv_pos shows getPosition, not getMyjob; a null value leaves the view empty.
		textView.setText(bean.getPosition());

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
}
