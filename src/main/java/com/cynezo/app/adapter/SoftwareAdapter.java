/*
 * Supplies list rows for open-source software entries. getRealView reuses the ViewHold stored in a
 * row's tag, or inflates list_cell_software and binds a new holder, then shows the entry's name
 * and description. The name is colored with the theme's read or unread title color, depending on
 * whether it is recorded in the readed_software_list.pref list.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.base.ListBaseAdapter;
import com.cynezo.app.bean.SoftwareDec;
import com.cynezo.app.util.ThemeSwitchUtils;

/**
 * 关于手机app中开源软件adapter
 *
 */
public class SoftwareAdapter extends ListBaseAdapter<SoftwareDec> {

	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		ViewHold viewHold = null;
		// A recycled view is reused only when it carries a tag. Otherwise a fresh row is inflated
		// and tagged so that later calls skip the inflation.
		if (convertView != null && convertView.getTag() != null) {
			viewHold = (ViewHold) convertView.getTag();
		} else {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.list_cell_software, null);
			viewHold = new ViewHold(convertView);
			convertView.setTag(viewHold);
		}
		SoftwareDec item = mDatas.get(position);
		viewHold.name.setText(item.getName());
		if (AppContext.isOnReadedPostList("readed_software_list.pref",
				item.getName())){
			//已经阅读
			viewHold.name.setTextColor(parent.getContext().getResources().getColor(ThemeSwitchUtils.getTitleReadedColor()));
		}else{
			//未阅读
			viewHold.name.setTextColor(parent.getContext().getResources().getColor(ThemeSwitchUtils.getTitleUnReadedColor()));
		}
		viewHold.des.setText(item.getDescription());
		return convertView;
	}

	static class ViewHold {
		@Bind(R.id.tv_title)
		TextView name;
		@Bind(R.id.tv_software_des)
		TextView des;

		public ViewHold(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
