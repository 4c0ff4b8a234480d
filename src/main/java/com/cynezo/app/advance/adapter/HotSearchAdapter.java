/*
 * Lists hot-search entries with a thumbnail and a title, and opens ProductBrowserActivity for the
 * tapped entry. Each holder binds its views through ButterKnife and registers itself as the row's
 * click listener once, at construction. It keeps the bean from its latest setData call, and
 * onClick turns that bean into intent extras.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.HotSearchBean;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class HotSearchAdapter extends RecyclerView.Adapter{
	Context context;
	List<HotSearchBean> beanList;

	public HotSearchAdapter(Context context, List<HotSearchBean> body) {
		this.context=context;
		this.beanList=body;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.hot_search_item,parent,false);
		return new HotHolder(inflate);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof  HotHolder){
			((HotHolder) holder).setData(beanList.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return beanList.size();
	}
	public class HotHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@Bind(R.id.hot_logo)
		ImageView hotLogo;
		@Bind(R.id.hot_title)
		TextView hotTitle;
		@Bind(R.id.ll_hot)
		LinearLayout ll_hot;
		HotSearchBean bean;

		public HotHolder(View itemView) {
			super(itemView);
			// This call is what fills the @Bind fields, so it must run before ll_hot is used on
			// the next line; without it ll_hot is still null.
			ButterKnife.bind(this,itemView);
			ll_hot.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// bean is set only by setData, so a tap relies on the holder having been bound at
			// least once. The extras carry the url, id and title of that entry, plus a fixed
			// column value of "2".
			Intent intent = new Intent(context, ProductBrowserActivity.class);
			intent.putExtra("url",bean.getUrl());
			intent.putExtra("id",bean.getId());
			intent.putExtra("title",bean.getTitle());
			intent.putExtra("column","2");
			context.startActivity(intent);
		}

		public void setData(HotSearchBean data) {
			bean=data;
			hotTitle.setText(data.getTitle());
			ImageLoaderUtil.SetImaForNet(data.getThumb(),hotLogo);
		}
	}
}
