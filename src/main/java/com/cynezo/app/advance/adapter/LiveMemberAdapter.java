/*
 * Shows ManInfosBean members as avatar and nickname rows, on top of BaseLoadMoreRecyclerAdapter,
 * which supplies the items through getItem. Each holder binds its views with ButterKnife and
 * listens for taps on the avatar only. It remembers the bean and position from its latest bind,
 * and a tap reports them to the OnItemClickListener given to the adapter.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.ManInfosBean;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;
import com.cynezo.app.util.ImageLoaderUtil;

public class LiveMemberAdapter extends BaseLoadMoreRecyclerAdapter<ManInfosBean, LiveMemberAdapter.AdvanceTopHolder> {
	Context context;
	OnItemClickListener onItemClickListener;

	public LiveMemberAdapter(Context context, OnItemClickListener onItemClickListener) {
		this.context=context;
		this.onItemClickListener=onItemClickListener;

	}

	@Override
	public AdvanceTopHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.live_member_item, parent, false);
		// The adapter's single listener is passed into every holder, so all rows share one
		// callback.
		return new AdvanceTopHolder(inflate,onItemClickListener);
	}

	@Override
	public void onBindItemViewHolder(AdvanceTopHolder holder, final int position) {
		final ManInfosBean item = getItem(position);
		holder.setData(item,position);
	}

	public interface OnItemClickListener{
		void OnItemClick(ManInfosBean item,int position);
	}
	public class AdvanceTopHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		@Bind(R.id.live_ava)
		ImageView liveAva;
		@Bind(R.id.live_status)
		ImageView liveStatus;
		@Bind(R.id.live_compere)
		Button liveCompere;
		@Bind(R.id.live_name)
		TextView liveName;
		ManInfosBean item;
		int position;

		OnItemClickListener onItemClickListener;

		public AdvanceTopHolder(View itemView, OnItemClickListener onItemClickListener) {
			super(itemView);
			this.onItemClickListener=onItemClickListener;
			// bind must come before setOnClickListener on the next line, because bind is what
			// assigns liveAva.
			ButterKnife.bind(this, itemView);
			liveAva.setOnClickListener(this);
		}

		public void setData(ManInfosBean data, int position) {
			this.item=data;
			// The stored position is the bind-time position. OnItemClick receives this value even
			// if items are later inserted or removed without a rebind.
			this.position=position;
			ImageLoaderUtil.SetImaForNetCrilThree(data.getAvatar(),liveAva);
			liveName.setText(data.getNickname());
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				//点击了头像
				case R.id.live_ava:
					if(onItemClickListener!=null)
						onItemClickListener.OnItemClick(item,position);
					break;
			}
		}
	}
}
