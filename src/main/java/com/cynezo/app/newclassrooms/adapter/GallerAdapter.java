/*
 * Shows contract members as circular avatar images, followed by one extra entry that opens the
 * full member list. The constructor copies each member's avatar into data and then appends the
 * marker "1", so positions in data match member_infos for every entry except the last. Tapping an
 * avatar routes on the member's groupid and on whether the member is the logged-in user. Tapping
 * the marker opens the member activity with userid and cmyid.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.huanxin.singlechat.SingleDetailActivity;
import com.cynezo.app.newclassrooms.activity.EnterpeiseMembeActivity;
import com.cynezo.app.newclassrooms.bean.MyContractBean;
import com.cynezo.app.other.GlideCircleTransform;
import com.cynezo.app.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class GallerAdapter extends RecyclerView.Adapter<GallerAdapter.ViewHolder> {

	private LayoutInflater mInflater;

	/**
	 * Avatar strings in the same order as member_infos, plus the trailing "1" marker.
	 */
	List<String> data;
	List<MyContractBean.MemberInfosBean> member_infos;
	private Context context;
	String userid, cmyid;


	public class ViewHolder extends RecyclerView.ViewHolder {

		public ViewHolder(View view) {
			super(view);
		}

		ImageView mImg;
	}

	public GallerAdapter(Context context, List<MyContractBean.MemberInfosBean> data, String userid, String cmyid) {
		mInflater = LayoutInflater.from(context);
		this.member_infos = data;
		this.data = new ArrayList<>();
		// A null or empty member list adds nothing, not even the marker, so the adapter shows zero
		// items.
		if (data != null && data.size() > 0) {
			for (int i = 0; i < data.size(); i++) {
				String url = data.get(i).getAvatar();
				this.data.add(url);
			}
			// trailing "1" marks the "view all members" entry
			this.data.add("1");
		}
		this.context = context;
		this.userid = userid;
		this.cmyid = cmyid;
	}

	@Override
	public int getItemCount() {
		if (data != null) {
			return data.size();
		}
		return 0;
	}

	@Override
	public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
		View view = mInflater.inflate(R.layout.activity_recycler_item, parent, false);
		ViewHolder holder = new ViewHolder(view);

		holder.mImg = (ImageView) view.findViewById(R.id.image_item);

		return holder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		if (data != null) {
			// Any entry equal to "1" shows the check_member icon; every other entry is loaded as
			// an image with a circle transform.
			if (!data.get(position).equals("1")) {
				Glide.with(context).load(data.get(position)).transform(new GlideCircleTransform(context))
						.into(holder.mImg);
			} else {
				holder.mImg.setImageResource(R.drawable.check_member);
			}
		}
		// The listener captures the bound position and uses it to index both data and
		// member_infos.
		holder.mImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!data.get(position).equals("1")) {
					String groupid = member_infos.get(position).getGroupid();
					// For groupid "2", a tap opens showCommont, except on the logged-in user's own
					// avatar, where nothing happens. For other groups, another user opens the
					// expert detail, while the user's own avatar opens SingleDetailActivity.
					if (groupid.equals("2")) {
						if (!AppContext.getInstance().getProperty("user.uid").equals(member_infos.get(position).getUserid())) {
							UIHelper.showCommont(context, Integer.parseInt(member_infos.get(position).getUserid()));
						}
					} else {
						if (!AppContext.getInstance().getProperty("user.uid").equals(member_infos.get(position).getUserid())) {
							UIHelper.showExpertDetail(context, Integer.parseInt(member_infos.get(position).getUserid()));
						} else {
							Intent in = new Intent(context, SingleDetailActivity.class);
							in.putExtra("userId", member_infos.get(position).getUserid());
							in.putExtra("Ownerid", member_infos.get(position).getGroupid());
							in.putExtra("type", "0");
							in.putExtra("campus", "3");
							context.startActivity(in);
						}
					}
				} else {
					// The marker entry opens the member list, passing type "1" with userid and
					// cmyid.
					Intent in = new Intent(context, EnterpeiseMembeActivity.class);
					in.putExtra("userid", userid);
					in.putExtra("type", "1");
					in.putExtra("cmyid", cmyid);
					context.startActivity(in);
				}
			}
		});
	}
}
