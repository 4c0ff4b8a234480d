/*
 * Shows ManInfosBean members as avatars drawn by ImageUtils, on top of
 * BaseLoadMoreRecyclerAdapter. It saves each bound member's id, nickname and avatar through
 * UserDao. The one UserDao created in the constructor is shared by all holders. Taps on the avatar
 * report the holder's last bound bean and position to the adapter's listener.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.advance.bean.ManInfosBean;
import com.cynezo.app.cache.ImageUtils;
import com.cynezo.app.huanxin.db.UserDao;
import com.cynezo.app.newclassrooms.refresh.BaseLoadMoreRecyclerAdapter;

public class LiveTopMemberAdapter extends BaseLoadMoreRecyclerAdapter<ManInfosBean, LiveTopMemberAdapter.AdvanceTopHolder> {
	//上下文
	Context context;
	OnItemClickListener onItemClickListener;
	UserDao userDao;

	public LiveTopMemberAdapter(Context context, OnItemClickListener onItemClickListener) {
	    this.context=context;
		this.onItemClickListener=onItemClickListener;
		// One UserDao is built per adapter from its context and used by every bind, so a save
		// happens each time a row with complete data is bound, rebinds included.
		userDao=new UserDao(context);
	}

	@Override
	public AdvanceTopHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		View inflate =null;
		inflate = LayoutInflater.from(context).inflate(R.layout.live_member_item_top, parent,false);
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

		private final ImageView live_ava;
		ManInfosBean item;
		int position;

		OnItemClickListener onItemClickListener;
		public AdvanceTopHolder(View itemView, OnItemClickListener onItemClickListener) {
			super(itemView);
			this.onItemClickListener = onItemClickListener;
			// This holder declares no @Bind fields, so live_ava is looked up by hand right after.
			ButterKnife.bind(this,itemView);
			live_ava = (ImageView) itemView.findViewById(R.id.live_ava);
			live_ava.setOnClickListener(this);
		}

		public void setData(ManInfosBean data, int position) {
			this.item=data;
			this.position=position;
			//健壮性判断
			String avatarSec = data.getAvatar();
			// On an empty avatar the image and the tag are cleared and the method returns before
			// the save. item and position are already set, so taps still report this row.
			if(TextUtils.isEmpty(avatarSec)) {
				live_ava.setImageDrawable(null);
				live_ava.setTag(null);
				return;
			}
			// The avatar URL is stored as the view's tag, mirroring the tag cleared in the
			// empty-avatar branch above.
			ImageUtils.getInstance().DisPlayIVCirl(live_ava, avatarSec, 500);
			live_ava.setTag(avatarSec);

			//保存数据到数据库
			if(!TextUtils.isEmpty(avatarSec)&&!TextUtils.isEmpty(data.getNickname())&&!TextUtils.isEmpty(data.getUserid())){

				userDao.saveOrUpdateContact(data.getUserid(), data.getNickname(), avatarSec);
			}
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
