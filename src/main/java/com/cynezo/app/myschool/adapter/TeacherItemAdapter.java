/*
 * Feeds a RecyclerView with one card per ServiceListBean, each showing an avatar, a nickname, two
 * joined text fields, badge icons and an apply button. The adapter holds only the list, the shared
 * StudentServiceBean and the cmyid string. onCreateViewHolder inflates the card, and
 * onBindViewHolder hands all three plus the position to DiscussViewHolder.setView, which fills the
 * views and wires the button. A press shows a toast when the shared bean's count_agree is zero;
 * otherwise, for rows whose apply value is "0", it starts ApplydialogActivity with that row's
 * details and cmyid.
 */
package com.cynezo.app.myschool.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.myschool.ApplydialogActivity;
import com.cynezo.app.myschool.bean.StudentServiceBean;
import com.cynezo.app.myschool.bean.StudentServiceBean.ServiceListBean;
import com.cynezo.app.myschool.bean.schservice.DynaListBean;
import com.cynezo.app.util.ImageLoaderUtil;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.hitomi.cslibrary.CrazyShadow;

import java.util.ArrayList;
import java.util.List;

public class TeacherItemAdapter extends RecyclerView.Adapter{

	/**
	 * Held by reference and not copied, so changes the owner makes to this list appear on the next
	 * bind.
	 */
	private List<ServiceListBean> SpeBean;
	private RequestManager reqManager;
	private Context context;
	private final OnItemClickListener listener;
	/**
	 * Shared by every row. Its count_agree is read when the button is clicked, not when the row is
	 * bound, so the latest value decides whether the toast appears.
	 */
	StudentServiceBean bean;
	/**
	 * Passed unchanged to every row and then on to ApplydialogActivity as the "cmyid" extra.
	 */
	String cmyid;



	public TeacherItemAdapter(Context context, List<ServiceListBean> speBean, StudentServiceBean bean, String cmyid, OnItemClickListener listener) {
		this.context = context;
		reqManager = Glide.with(context);
		this.listener = listener;
		SpeBean = speBean;
		this.cmyid=cmyid;
		this.bean=bean;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.student_item_bottom, parent, false);
		return new DiscussViewHolder(view, listener, context);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((DiscussViewHolder) holder).setView(SpeBean, cmyid,position, bean);
	}

	/**
	 * A null or empty list still yields one row, so the list never shows zero items; setView does
	 * nothing for that row, so the card keeps whatever its layout XML sets. Example: null gives 1,
	 * size 0 gives 1, size 5 gives 5.
	 */
	@Override
	public int getItemCount() {
		if(SpeBean!=null){
			if( SpeBean.size() > 0){
				return SpeBean.size();
			}else{
				return 1;
			}
		}else{
			return 1;
		}
	}


	private static class DiscussViewHolder extends RecyclerView.ViewHolder {

		OnItemClickListener listener;
		RoundedImageView ava;
		TextView name;
		TextView zw;
		TextView apply_text;
		LinearLayout apply_btn;
		ImageView apply_icon;
		private CrazyShadow drawCrazyShadow;
		LinearLayout linear;
		ImageView ivExpert, ivTeach, ivCio;

		/**
		 * Starts empty and is replaced by the bound list only when that list has entries.
		 */
		List<ServiceListBean> dynaListBean = new ArrayList<>();

		Context context;
		StudentServiceBean bean;

		public DiscussViewHolder(View itemView, OnItemClickListener listener, Context context) {
			super(itemView);
			this.context = context;
			name = (TextView) itemView.findViewById(R.id.name);
			zw=(TextView) itemView.findViewById(R.id.zw);
			apply_text=(TextView) itemView.findViewById(R.id.apply_text);
			apply_icon=(ImageView) itemView.findViewById(R.id.apply_icon);
			ava=(RoundedImageView)itemView.findViewById(R.id.img);
			apply_btn = (LinearLayout) itemView.findViewById(R.id.apply_btn);
			linear=(LinearLayout) itemView.findViewById(R.id.linear);
			ivExpert = (ImageView) itemView.findViewById(R.id.img_expert);
			ivTeach = (ImageView) itemView.findViewById(R.id.img_teacher);
			ivCio = (ImageView) itemView.findViewById(R.id.img_cio);
			this.listener = listener;
		}

		/**
		 * Every lookup uses position as an index into the list, so position must be below the
		 * list's size. With a null or empty list the method only stores bean and returns.
		 */
		public void setView(final List<ServiceListBean> dynaListBean, final String cmyid, final int position, StudentServiceBean bean) {

			this.bean = bean;
			if (dynaListBean != null && dynaListBean.size() > 0){
				this.dynaListBean = dynaListBean;
				// Each bind builds a new shadow with an 8 dp radius and a 3 dp corner, both
				// converted by dip2Px, and applies it around linear.
				drawCrazyShadow= new CrazyShadow.Builder()
						.setContext(context)
						.setDirection(4096)
						.setShadowRadius(dip2Px(8))
						.setCorner(dip2Px(3))
						.setBaseShadowColor(context.getResources().getColor(R.color.common_bg))
						.setImpl("wrapper")
						.action(linear);

				ImageLoaderUtil.SetImaForNet(dynaListBean.get(position).getAvatar(),ava);
				name.setText(dynaListBean.get(position).getNickname());
				// Plain string concatenation with no separator; a null part prints as the text
				// "null".
				zw.setText(dynaListBean.get(position).getGs()+dynaListBean.get(position).getZy());
				setIcon(dynaListBean.get(position).getGroupid(), dynaListBean.get(position).getLdentity());
				// A switch on a String throws NullPointerException when the value is null. A value
				// other than "0", "1" or "2" changes none of the three views, so a recycled card
				// keeps what an earlier bind set.
				switch (dynaListBean.get(position).getApply()){

					case "0":
						apply_icon.setVisibility(View.GONE);
						apply_text.setText("申请导师");
						apply_text.setTextColor(context.getResources().getColor(R.color.common_blue));
						apply_btn.setBackground(context.getResources().getDrawable(R.drawable.student_service_item_btn));
						break;
					case "1":
						apply_icon.setVisibility(View.VISIBLE);
						apply_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.tutor_checked));
						apply_text.setText("已申请");
						apply_text.setTextColor(context.getResources().getColor(R.color.common_driver));
						apply_btn.setBackground(context.getResources().getDrawable(R.drawable.student_service_item_btns));
						break;
					case "2":
						apply_icon.setVisibility(View.VISIBLE);
						apply_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.tutor_full));
						apply_text.setText("已满员");
						apply_text.setTextColor(context.getResources().getColor(R.color.common_driver));
						apply_btn.setBackground(context.getResources().getDrawable(R.drawable.student_service_item_btns));
						break;
				}

				// The listener captures this bind's list, position and cmyid, and reads the bean
				// through the captured parameter. Rows whose apply value is "1" or "2" do nothing
				// on click unless count_agree is zero.
				apply_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A count_agree of zero blocks every row, including rows already applied
						// or full.
						if (bean.getCount_agree() == 0 ){
							AppContext.showToast("您最多可同时申请3名第二导师", 1000, Toast.LENGTH_SHORT, Gravity.CENTER);
						}else if (dynaListBean.get(position).getApply().equals("0")){
							Intent intent = new Intent();
							intent.setClass(context, ApplydialogActivity.class);
							intent.putExtra("name", dynaListBean.get(position).getNickname());
							intent.putExtra("ava", dynaListBean.get(position).getAvatar());
							intent.putExtra("userid", dynaListBean.get(position).getUserid());
							intent.putExtra("cmyid", cmyid);
							context.startActivity(intent);
						}
					}
				});
			}
		}

		/**
		 * Rounds to the nearest pixel by adding 0.5 before truncating. Example: at density 2.0, 8
		 * dp gives 16.5, which truncates to 16; at density 1.5, 3 dp gives 5.0, which stays 5.
		 */
		public int dip2Px(float dpValue) {
			final float scale = context.getResources().getDisplayMetrics().density;
			return (int) (dpValue * scale + 0.5f);
		}

		/**
		 * The identity value picks the case, and groupId matters only when identity is "0": "4"
		 * shows img_cio alone, "9" img_expert alone, "10" img_teacher alone, and anything else
		 * shows none. Identity "1" shows expert and cio, and "2" shows expert and teacher. Any
		 * other identity leaves all three badges as they were, and a null identity throws from the
		 * switch.
		 */
		private void setIcon(String groupId, String identity) {
			switch (identity) {
				case "0" :
					// groupId is dereferenced only in this branch, so a null groupId fails only
					// when identity is "0".
					if (groupId.equals("4")) {
						ivExpert.setVisibility(View.GONE);
						ivCio.setVisibility(View.VISIBLE);
						ivTeach.setVisibility(View.GONE);
					} else if (groupId.equals("9")) {
						ivExpert.setVisibility(View.VISIBLE);
						ivCio.setVisibility(View.GONE);
						ivTeach.setVisibility(View.GONE);
					} else if (groupId.equals("10")){
						ivExpert.setVisibility(View.GONE);
						ivCio.setVisibility(View.GONE);
						ivTeach.setVisibility(View.VISIBLE);
					} else {
						ivExpert.setVisibility(View.GONE);
						ivCio.setVisibility(View.GONE);
						ivTeach.setVisibility(View.GONE);
					}
					break;
				case "1" :
					ivExpert.setVisibility(View.VISIBLE);
					ivCio.setVisibility(View.VISIBLE);
					ivTeach.setVisibility(View.GONE);
					break;
				case "2" :
					ivExpert.setVisibility(View.VISIBLE);
					ivCio.setVisibility(View.GONE);
					ivTeach.setVisibility(View.VISIBLE);
					break;
			}
		}

	}

	/**
	 * Declares a callback that takes a DynaListBean list and a position; the adapter stores the
	 * instance it receives and hands it to each holder.
	 */
	public interface OnItemClickListener {
		void onItemClick(List<DynaListBean> dynaListBean, int position);
	}
}
