/*
 * Backs a ListView of ShowGrustBena rows, each showing a nickname with agree and refuse buttons.
 * getView stores the row index in both buttons' tags and makes the adapter their shared click
 * listener. onClick reads the tag back and looks the bean up in the list. It then routes agree to
 * OnChangeSatus and refuse to OnRefuseClick, passing that bean and index.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.ShowGrustBena;

import java.util.List;

public class LVCompereAdapter extends BaseAdapter implements View.OnClickListener {
	Context context;
	LVOnItemClickListener listener;
	private ShowGrustBena bean;
	int position;
	List<ShowGrustBena> showGrustBena;
	public LVCompereAdapter(Context context, List<ShowGrustBena> bena, LVOnItemClickListener listener) {
		this.context=context;
		this.showGrustBena=bena;
		this.listener=listener;
	}

	public static interface LVOnItemClickListener{
		public void OnRefuseClick(ShowGrustBena bena, int position);
		public void OnChangeSatus(ShowGrustBena bena, int position);
	}

	@Override
	public int getCount() {
		return showGrustBena.size();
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
		this.position=position;
		bean = showGrustBena.get(position);
		// A fresh row is inflated on every call and convertView is not reused, so the tags and
		// listeners below are always set on new views.
		View inflate = LayoutInflater.from(context).inflate(R.layout.compere_item,parent,false);
		TextView name = (TextView) inflate.findViewById(R.id.compere_name);
		TextView agree = (TextView) inflate.findViewById(R.id.compere_agree);
		TextView refuse = (TextView) inflate.findViewById(R.id.compere_refuse);
		name.setText(bean.getNickname());
		//记录行号，点击时取对应的数据
		agree.setTag(position);
		refuse.setTag(position);
		agree.setOnClickListener(this);
		refuse.setOnClickListener(this);
		return inflate;
	}

	@Override
	public void onClick(View v) {
		// The position and bean fields are overwritten both here and in getView, so they reflect
		// only the last call. The tag is what ties a click to its row.
		position = (Integer) v.getTag();
		bean = showGrustBena.get(position);
		switch (v.getId()) {
			case R.id.compere_agree:
				listener.OnChangeSatus(bean,position);
				break;
			case R.id.compere_refuse:
				listener.OnRefuseClick(bean,position);
				break;
		}
	}
}
