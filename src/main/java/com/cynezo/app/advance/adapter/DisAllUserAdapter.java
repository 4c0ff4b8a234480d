/*
 * Shows a discussion's master and guests in a RecyclerView, with the master placed first. The
 * constructor inserts the master into the guest list once. Each bind hands the list entry at that
 * position to HorizontalHolder, which labels position 0 as the host and every other row as a
 * guest. Taps on a row's layout are reported to the supplied listener with that row's bean.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.DiscussNowBean;
import com.cynezo.app.advance.bean.DisscussGrustBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class DisAllUserAdapter extends RecyclerView.Adapter{
	Context context;
	OnItemClickListener listener;
	DiscussNowBean bean;
	private final List<DisscussGrustBean> discuss_gurst;

	/**
	 * Each construction inserts the master at index 0 of the list that getDiscuss_gurst returned,
	 * and setViewData treats that index as the host row.
	 */
	public DisAllUserAdapter(Context context, DiscussNowBean discuss_long, OnItemClickListener listener) {
		this.context=context;
		this.bean=discuss_long;
		this.listener=listener;
		discuss_gurst =bean.getDiscuss_gurst();
		//将主持人也加入到嘉宾列表中去
		discuss_gurst.add(0,bean.getDiscuss_master());

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.horizontal_item_two,parent,false);
		return new HorizontalHolder(inflate,listener);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof HorizontalHolder){
			((HorizontalHolder) holder).setViewData(context, discuss_gurst.get(position),position);
		}
	}

	@Override
	public int getItemCount() {
		return bean.getDiscuss_gurst().size();
	}

	public static interface OnItemClickListener{
		public void OnItemClick(DisscussGrustBean item);
	}
	class HorizontalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		OnItemClickListener listener;
		DisscussGrustBean bean;
		private final ImageView horizontal_iv;
		private final TextView horizontal_name;
		private final TextView horizontal_gs;
		private final LinearLayout horizontal_ll;
		private final TextView tv_grust;

		@Override
		public void onClick(View v) {
			// Only taps on horizontal_ll are forwarded, and only when a listener was supplied.
			if(v.getId()==R.id.horizontal_ll&&listener!=null)
			   listener.OnItemClick(bean);
		}

		public HorizontalHolder(View itemView,OnItemClickListener listener) {
			super(itemView);
			this.listener=listener;
			horizontal_iv = (ImageView) itemView.findViewById(R.id.horizontal_iv);
			horizontal_name = (TextView) itemView.findViewById(R.id.horizontal_name);
			horizontal_gs = (TextView) itemView.findViewById(R.id.horizontal_gs);
			horizontal_ll = (LinearLayout) itemView.findViewById(R.id.horizontal_ll);
			tv_grust = (TextView) itemView.findViewById(R.id.tv_grust);
		}

		public void setViewData(Context context, DisscussGrustBean data, int position) {
			bean=data;
			// The label depends only on the adapter position, so it matches the master only while
			// the master stays at index 0.
			if(position==0){
				tv_grust.setText("主持人");
			}else{
				tv_grust.setText("嘉宾");
			}
			horizontal_gs.setText(data.getGs()+" "+data.getZy());
			horizontal_name.setText(data.getNickname());
			ImageLoaderUtil.SetImaForNetCrilThree(data.getAvatar(),horizontal_iv);
			// The click listener is set again on every bind. onClick reads the bean field assigned
			// at the top of this method, so a recycled holder reports the row it currently shows.
			horizontal_ll.setOnClickListener(this);
		}
	}
}
