/*
 * Shows the avatars of a discussion's listeners as a row of images. Tapping any avatar opens
 * DiscussAllUserAcTivity with the discussion id under the "id" extra. Every avatar therefore leads
 * to the same screen, whichever one was tapped.
 */
package com.cynezo.app.advance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cynezo.app.R;
import com.cynezo.app.advance.DiscussAllUserAcTivity;
import com.cynezo.app.advance.bean.DiscussNowBean;
import com.cynezo.app.util.ImageLoaderUtil;

import java.util.List;

public class DiscussAvaAdapter extends RecyclerView.Adapter{
	List<DiscussNowBean.DiscussListenBean> discuss_listen;
	DiscussNowBean body;
	Context context;
	String dis_id;

	public DiscussAvaAdapter(List<DiscussNowBean.DiscussListenBean> discuss_listen, String dis_id, Context context) {
		this.context=context;
		this.discuss_listen=discuss_listen;
		this.dis_id=dis_id;


	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(context).inflate(R.layout.discuss_ava_item,parent,false);
		return new MyDiscussAvaHolder(inflate);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof MyDiscussAvaHolder){
			((MyDiscussAvaHolder) holder).setData(discuss_listen.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return discuss_listen.size();
	}
	public class MyDiscussAvaHolder extends RecyclerView.ViewHolder{
		private final ImageView ava;

		public MyDiscussAvaHolder(View itemView) {
			super(itemView);
			ava = (ImageView) itemView.findViewById(R.id.ava);
		}

		public void setData(DiscussNowBean.DiscussListenBean bean) {
			ImageLoaderUtil.SetImaForNetCril(bean.getAvatar(),ava);
			// A new listener is created on each bind. It captures only the adapter's context and
			// dis_id, not the bean, which is why every row launches an identical intent.
			ava.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//点击头像时打开全部参与者页面
					Intent intent = new Intent(context, DiscussAllUserAcTivity.class);
					intent.putExtra("id",dis_id);
					context.startActivity(intent);
				}
			});
		}
	}
}
