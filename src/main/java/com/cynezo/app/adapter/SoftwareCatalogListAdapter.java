/*
 * Supplies list rows that show only the name of each software category. getRealView reuses the
 * ViewHold stored in a row's tag, or inflates list_cell_softwarecatalog and attaches a new holder,
 * then writes the item's name.
 */
package com.cynezo.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.base.ListBaseAdapter;
import com.cynezo.app.bean.SoftwareCatalogList;

/**
 * 软件分类列表adapter（名称）
 *
 */
public class SoftwareCatalogListAdapter extends
		ListBaseAdapter<SoftwareCatalogList.SoftwareType> {

	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		ViewHold viewHold = null;
		// A view is reused only when both the view and its tag are present. Otherwise a new row is
		// inflated and tagged with its holder so later calls can reuse it.
		if (convertView != null && convertView.getTag() != null) {
			viewHold = (ViewHold) convertView.getTag();
		} else {
			convertView = getLayoutInflater(parent.getContext()).inflate(
					R.layout.list_cell_softwarecatalog, null);
			viewHold = new ViewHold(convertView);
			convertView.setTag(viewHold);
		}
		SoftwareCatalogList.SoftwareType item = mDatas.get(position);
		viewHold.name.setText(item.getName());
		return convertView;
	}

	static class ViewHold {
		@Bind(R.id.tv_software_catalog_name)
		TextView name;

		public ViewHold(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
