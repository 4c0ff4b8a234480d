/*
 * Supplies ViewPager pages for a list of NeedContentBean, one inflated card per item.
 * instantiateItem inflates the layout, adds it to the container and fills it through a ViewHolder.
 * It also sets a click listener that records an event through ZhuGeUtil and opens
 * NewProductBroActivity with the item's id. The page view itself is the key object, so
 * isViewFromObject and destroyItem work on that same view.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.need.bean.NeedContentBean;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.StringUtils;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.List;

public class NeedPagerAdapter extends PagerAdapter {

	Context context;
	/**
	 * Backing list, shared by reference with the caller; getCount and every position lookup read
	 * it directly.
	 */
	List<NeedContentBean> trailer;
	private float mBaseElevation;

	public NeedPagerAdapter(Context context, List<NeedContentBean> trailer) {
		this.context = context;
		this.trailer = trailer;
	}


	public float getBaseElevation() {
		return mBaseElevation;
	}

	@Override
	public int getCount() {
		// An empty list gives zero pages, so instantiateItem and destroyItem, which take a modulo
		// by this size, are not reached.
		return trailer.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// Wraps the position into the list range; with 3 items, position 5 maps to index 2.
		final int currentPosition = position % trailer.size();
		final NeedContentBean bean = trailer.get(currentPosition);


		View view = LayoutInflater.from(container.getContext())
				.inflate(R.layout.need_card_pager_item, container, false);
		ButterKnife.bind(this, view);
		// The pager expects instantiateItem to attach the page itself; without this the card would
		// never be shown.
		container.addView(view);


		final ViewHolder viewHolder = new ViewHolder(view);
		final String title = bean.getTitle();
		String nickname = bean.getNickname();
		String content = bean.getContent();
		// Plain string concatenation, so "A" and "B" give "AB", and a null part is rendered as the
		// text "null".
		final String tvPosi = bean.getGs() + bean.getZy();
		String inputtime = bean.getInputtime();

		ImageLoaderUtil.SetImaForNetCrilThree(bean.getAvatar(),viewHolder.ivAva);

		viewHolder.tvTitle.setText(title);
		viewHolder.tvName.setText(nickname);
		viewHolder.tvPosi.setText(tvPosi);
		// The raw inputtime string is reformatted by StringUtils.convertTimeMdHm before display.
		viewHolder.tvTime.setText(StringUtils.convertTimeMdHm(inputtime));



		viewHolder.tvDesc.setText(content);




		viewHolder.llAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				ZhuGeUtil.getmInstance().addEvent("服务首页进内容","内容类型","需求");
				Intent intent = new Intent(context,NewProductBroActivity.class);
				// The bean captured at creation time supplies the id, so the click always opens
				// the item this page was built for.
				intent.putExtra("id",bean.getId());
				context.startActivity(intent);
			}
		});




		
		// Returning the view as the key object is what lets isViewFromObject match it with ==.
		return view;
	}






	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		int currentPosition = position % trailer.size();
		// Removes exactly the view returned by instantiateItem; the computed index plays no part
		// in the removal.
		container.removeView((View) object);

	}

	/**
	 * Fields are filled from the layout by NeedPagerAdapter$ViewHolder$$ViewBinder when the
	 * constructor calls ButterKnife.bind.
	 */
	public class ViewHolder {
		@Bind(R.id.iv_ava)

		ImageView ivAva;
		@Bind(R.id.tv_title)
        TextView tvTitle;
		@Bind(R.id.tv_name)
        TextView tvName;
		@Bind(R.id.tv_posi)
        TextView tvPosi;
		@Bind(R.id.tv_desc)
        TextView tvDesc;
		@Bind(R.id.tv_time)
		TextView tvTime;


		@Bind(R.id.ll_all)
		LinearLayout llAll;
		@Bind(R.id.tv_type)
		TextView tv_type;
		
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}



}
