/*
 * Shows a list of BuyCourseBean courses as RecyclerView rows, each inflated from
 * item_collect_course and filled by MyHolder. The adapter keeps the list it was given and passes
 * the whole list plus a position to MyHolder.setData. setData fills the title, author, thumbnail,
 * price text and note styling. It then attaches three click handlers that use the constructor's
 * context to start the audio player, a web page for the note, or the video detail screen.
 */
package com.cynezo.app.need.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.activity.AudioPlayerActivity;
import com.cynezo.app.need.activity.NeedWebActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.need.bean.BuyCourseBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectCourseAdapter extends RecyclerView.Adapter {
	private List<BuyCourseBean> bean = new ArrayList<>();
	/**
	 * Used both to inflate rows and, from MyHolder's click handlers, to start activities.
	 */
	private Context context;
	private OnItemClickListener listener;

	public CollectCourseAdapter(Context context, List<BuyCourseBean> bean, OnItemClickListener listener) {
		this.context = context;
		this.bean = bean;
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_collect_course, parent,
				false);
		RecyclerView.ViewHolder holder = new MyHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

		// onCreateViewHolder only ever creates MyHolder, so this check always passes here.
		if (holder instanceof MyHolder) {
			((MyHolder) holder).setData(bean, position);
		}
	}

	@Override
	public int getItemCount() {
		// Equals bean.size(), so an empty list gives zero rows.
		return  bean.size() != 0 ? bean.size() : 0;
	}

	public class MyHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.img)
		ImageView img;
		@Bind(R.id.title)
		TextView title;
		@Bind(R.id.name)
		TextView name;
		@Bind(R.id.time)
		TextView time;
		@Bind(R.id.horizontal_layout)
		LinearLayout horizontalLayout;
		@Bind(R.id.horizontal_end)
		LinearLayout horizontalEnd;
		@Bind(R.id.tv_note)
		TextView tv_note;
		@Bind(R.id.audio_detail)
		LinearLayout audio_detail;
		@Bind(R.id.ll_note)
		LinearLayout ll_note;
		@Bind(R.id.iv_note)
		ImageView iv_note;


		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

		}

		/**
		 * Receives the whole list rather than one item so it can tell whether position is the last
		 * row. With 3 items, rows 0 and 1 show horizontalEnd and row 2 hides it.
		 */
		public void setData(final List<BuyCourseBean> bean, final int position) {
			if (bean != null) {

				if (bean.size() - 1 != position) {
					horizontalEnd.setVisibility(View.VISIBLE);
				} else {
					horizontalEnd.setVisibility(View.GONE);
				}
				title.setText(bean.get(position).getCourse_name());
				name.setText(bean.get(position).getNickname());
				ImageLoaderUtil.SetImaForNet(bean.get(position).getCourse_thumb(), img);
				// When a point value is present the line reads ￥price/points积分, for example price
				// 9.9 and point 100 give ￥9.9/100积分; otherwise it is only ￥price.
				if (!StringUtils.isEmpty(bean.get(position).getPoint())) {
					time.setText("￥" + bean.get(position).getPrice() + "/" + bean.get(position).getPoint() + "积分");
				} else {
					time.setText("￥" + bean.get(position).getPrice());
				}
				// An empty URL greys the note label and shows the note_null icon, while a URL
				// turns it blue with the note icon. This matches whether the ll_note click below
				// does anything.
				if (TextUtils.isEmpty(bean.get(position).getUrl())) {
					tv_note.setTextColor(Color.parseColor("#8c8c8c"));
					iv_note.setImageResource(R.drawable.note_null);
				} else {
					tv_note.setTextColor(Color.parseColor("#0096ff"));
					iv_note.setImageResource(R.drawable.note);
				}

			}

			// Listeners are set on every bind, so a recycled holder opens the course at its
			// current position; each closure reads the list when clicked.
			audio_detail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, AudioPlayerActivity.class);
					intent.putExtra("id", bean.get(position).getCourse_id());
					context.startActivity(intent);
				}
			});
			ll_note.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// A click does nothing when the course has no note URL.
					if (!TextUtils.isEmpty(bean.get(position).getUrl())) {
						Intent intent = new Intent(context, NeedWebActivity.class);
						intent.putExtra("url", bean.get(position).getUrl());
						intent.putExtra("title", "笔记");
						context.startActivity(intent);
					}
				}
			});

			horizontalLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, VideoDetailActivity.class);
					intent.putExtra("id", bean.get(position).getCourse_id());
					context.startActivity(intent);


				}
			});
		}

	}

	public interface OnItemClickListener {
		void onItemClick(List<BuyCourseBean> list, int position);
	}
}
