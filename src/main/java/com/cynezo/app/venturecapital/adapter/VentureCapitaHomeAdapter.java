/*
 * Builds the venture capital home list. Adapter position 0 is a header holding a horizontal
 * carousel and a view-all button, and every later position is one project from SpeBean.
 * getItemViewType, onCreateViewHolder and onBindViewHolder agree on this split: they use the enum
 * ordinals as view types and shift project positions down by one. Both lists are kept by
 * reference, not copied. All clicks go to one OnItemClickListener, either for a project row or for
 * the view-all button.
 */
package com.cynezo.app.venturecapital.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.R;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.venturecapital.bean.CarouselListBean;
import com.cynezo.app.venturecapital.bean.ProjectListBean;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险投资模块首页适配器
 */


public class VentureCapitaHomeAdapter extends RecyclerView.Adapter {
	private Context context;
	private RequestManager reqManager;
	private List<ProjectListBean> SpeBean = new ArrayList<ProjectListBean>();//列表内容
	private List<CarouselListBean> carousel_list = new ArrayList<CarouselListBean>();//轮播图内容
	private final OnItemClickListener listener;

	public interface OnItemClickListener {
		void onItemClick(List<ProjectListBean> ProjectListBean, int j);

		void onAllLookClick();
	}

	public VentureCapitaHomeAdapter(Context activit, List<CarouselListBean> carousel_list, List<ProjectListBean> SpeBean, OnItemClickListener listener) {
		this.context = activit;
		reqManager = Glide.with(context);
		this.listener = listener;
		this.SpeBean = SpeBean;
		this.carousel_list = carousel_list;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		// Type 0 inflates the carousel header, and any other type inflates a project row.
		if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
			View discussView = LayoutInflater.from(context).inflate(R.layout.venture_capita_item_top,
					parent, false);
			viewHolder = new VentureCapitaHomeAdapter.DiscussViewHolder(discussView, listener, context);
		} else {
			// from自定义的item_layout
			View replyView = LayoutInflater.from(context).inflate(R.layout.venture_capita_item_bottom,
					parent, false);
			viewHolder = new VentureCapitaHomeAdapter.ReplyViewHolder(replyView, listener);
		}
		return viewHolder;
	}

	/**
	 * 枚举 item 类型（ITEM1:轮播图  ITEM2:底部投资圈）
	 **/
	private enum ITEM_TYPE {
		ITEM1,
		ITEM2,
	}

	/**
	 * 根据 postion 返回具体item类型
	 **/
	@Override
	public int getItemViewType(int position) {
		// Only the first position is the header, even when there are no projects.
		if (position == 0) {
			// 首 item 为 轮播图
			return ITEM_TYPE.ITEM1.ordinal();
		} else {
			// 次 item 为 投资圈
			return ITEM_TYPE.ITEM2.ordinal();
		}
	}

	/**
	 * 根据 item 类型绑定对应的数据
	 **/
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Project rows are bound with position - 1. For example, with three projects the count is
		// 4, and adapter position 2 shows SpeBean index 1.
		if (getItemViewType(position) == ITEM_TYPE.ITEM1.ordinal()) {
			//加载轮播图布局
			((VentureCapitaHomeAdapter.DiscussViewHolder) holder).setView(context, this.carousel_list, position);
		} else {
			//加载热门项目布局
			((VentureCapitaHomeAdapter.ReplyViewHolder) holder).setView(context, SpeBean, position - 1);
		}
	}

	@Override
	public int getItemCount() {
		// A null or empty project list still yields one row, so the header is always present.
		if (SpeBean != null && SpeBean.size() > 0) {
			return 1 + SpeBean.size();
		} else {
			return 1;
		}
	}

	public class ReplyViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.img)
		RoundedImageView img;
		@Bind(R.id.lable)
		TextView lable;
		@Bind(R.id.lable_2)
		TextView lable2;
		@Bind(R.id.lable_3)
		TextView lable3;
		@Bind(R.id.title)
		TextView title;
		@Bind(R.id.introduce)
		TextView introduce;
		@Bind(R.id.address)
		TextView address;
		@Bind(R.id.stage)
		TextView stage;
		@Bind(R.id.linear_item)
		LinearLayout linearItem;
		VentureCapitaHomeAdapter.OnItemClickListener listener;
		List<ProjectListBean> SpeBean;
		Context context;
		/**
		 * Index into SpeBean of the currently bound project; the click listener reads it at tap
		 * time.
		 */
		int postion;

		public ReplyViewHolder(View itemView, VentureCapitaHomeAdapter.OnItemClickListener listener) {
			super(itemView);
			this.listener = listener;
			ButterKnife.bind(this, itemView);
		}

		/**
		 * @param context
		 * @param SpeBean  热门项目的内容
		 * @param position
		 */
		public void setView(final Context context, final List<ProjectListBean> SpeBean, int position) {
			this.SpeBean = SpeBean;
			postion = position;
			this.context = context;
			// position here is already shifted to an SpeBean index, so it runs from 0 to size - 1.
			final ProjectListBean item = SpeBean.get(position);//获取相对应位置的内容
			ImageLoaderUtil.SetImaForNet(item.getLogo(), img);
			title.setText(item.getTitle());
			introduce.setText(item.getInfo());
			address.setText(item.getCity());
			stage.setText(StringUtils.getInvestType(item.getFinancing()));
			//标签名
			if (item.getField() != null) {
				switch (item.getField().size()) {
					case 1://一个
						lable.setVisibility(View.VISIBLE);
						lable2.setVisibility(View.GONE);
						lable3.setVisibility(View.GONE);
						lable.setText(item.getField().get(0).getField_title());
						break;
					case 2://两个
						lable.setVisibility(View.VISIBLE);
						lable2.setVisibility(View.VISIBLE);
						lable3.setVisibility(View.GONE);
						lable.setText(item.getField().get(0).getField_title());
						lable2.setText(item.getField().get(1).getField_title());
						break;
					case 3://三个
						lable.setVisibility(View.VISIBLE);
						lable2.setVisibility(View.VISIBLE);
						lable3.setVisibility(View.VISIBLE);
						lable.setText(item.getField().get(0).getField_title());
						lable2.setText(item.getField().get(1).getField_title());
						lable3.setText(item.getField().get(2).getField_title());
						break;
					// Reached with zero fields or more than three. For example, four fields show
					// no label at all.
					default://没标签
						lable.setVisibility(View.GONE);
						lable2.setVisibility(View.GONE);
						lable3.setVisibility(View.GONE);
						break;
				}
			} else {
				lable.setVisibility(View.GONE);
				lable2.setVisibility(View.GONE);
				lable3.setVisibility(View.GONE);
			}
			// A new listener replaces the previous one on every bind. It passes the whole list
			// plus the index so the receiver can look up the project.
			linearItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(SpeBean, postion);
					}
				}
			});
		}

	}

	public void refreshDataList(int postion) {
	}

	/**
	 * Header holder. Its constructor finds the view-all button and the carousel RecyclerView once
	 * and handles view-all taps itself. setView rebuilds the carousel on every bind.
	 */
	private static class DiscussViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		android.support.v7.widget.RecyclerView recycler;
		RelativeLayout lookAll;
		CarouselListBean carousel;
		VentureCapitaHomeAdapter.OnItemClickListener listener;
		Context context;

		public DiscussViewHolder(View itemView, VentureCapitaHomeAdapter.OnItemClickListener listener, Context context) {
			super(itemView);
			this.context = context;
			lookAll = (RelativeLayout) itemView.findViewById(R.id.look_all);
			recycler = (RecyclerView) itemView.findViewById(R.id.recycler);
			lookAll.setOnClickListener(this);
			this.listener = listener;
		}

		/**
		 * @param context
		 * @param carousel_list 轮播图的内容
		 * @param position
		 */
		public void setView(Context context, List<CarouselListBean> carousel_list, int position) {
			this.context = context;
			// With an empty carousel list, both the button and the carousel are hidden. Otherwise
			// a new horizontal LinearLayoutManager and a new VentureHorizontalAdapter are created
			// each time the header is bound.
			if (carousel_list.size() > 0) {//有轮播图内容
				lookAll.setVisibility(View.VISIBLE);
				recycler.setVisibility(View.VISIBLE);
				carousel = carousel_list.get(0);//获取第一条
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
				linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				recycler.setLayoutManager(linearLayoutManager);
				// The third argument is the list size minus one; for example, five carousel
				// entries pass 4.
				VentureHorizontalAdapter noticimesHorizontalAdapter = new VentureHorizontalAdapter(context, carousel_list, carousel_list.size() - 1);//转移轮播图内容到横向适配器
				recycler.setAdapter(noticimesHorizontalAdapter);
			} else {//无轮播图内容
				lookAll.setVisibility(View.GONE);
				recycler.setVisibility(View.GONE);
			}
		}

		@Override
		public void onClick(View v) {
			// Only the look_all id is handled. The null check lets the adapter work when it is
			// built without a listener.
			switch (v.getId()) {
				case R.id.look_all:
					//监听到用户点击查看全部
					if (listener != null)
						listener.onAllLookClick();
					break;
			}
		}
	}

}
