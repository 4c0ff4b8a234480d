/*
 * Supplies card pages for a ViewPager. The page count and each page's image come from the CardItem
 * list filled by addCardItem, and click behaviour comes from the CommonAtivityBean at the same
 * index in trailer, so both lists must line up and trailer must be at least as long. mViews runs
 * parallel to mData and holds the CardView currently attached for each index, or null.
 * getCardViewAt exposes it through CardAdapter.
 */
package com.cynezo.app.newui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.AppContext;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.NewShareWebActivity;
import com.cynezo.app.need.activity.VideoDetailActivity;
import com.cynezo.app.newactivity.adapter.CardAdapter;
import com.cynezo.app.newactivity.bean.CardItem;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.newactivity.utils.DisplayUtil;
import com.cynezo.app.other.NewProductBroActivity;
import com.cynezo.app.ui.ProductBrowserActivity;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class NetSchoolPagerAdapter extends PagerAdapter implements CardAdapter {

	private List<CardItem> mData;
	/**
	 * Always the same size as mData, because addCardItem and removeCardItem change both lists
	 * together.
	 */
	private List<CardView> mViews;
	Context context;
	List<CommonAtivityBean> trailer;
	
		

	public NetSchoolPagerAdapter(Context context, List<CommonAtivityBean> trailer) {
		this.context = context;
		this.trailer = trailer;
		mData = new ArrayList<>();
		mViews = new ArrayList<>();
	}

	public void addCardItem(CardItem item) {
		// Reserves an empty slot that instantiateItem fills once the page exists.
		mViews.add(null);
		mData.add(item);
	}
	
	/**
	 * mData and mViews are both cleared, so getCount drops to 0 and no card slots remain.
	 */
	public void removeCardItem(){
		mData.clear();
		mViews.clear();
	}

	private float mBaseElevation;

	@Override
	public float getBaseElevation() {
		return mBaseElevation;
	}

	@Override
	public CardView getCardViewAt(int position) {
		// The modulo wraps any position into range, but an empty mData makes it divide by zero;
		// the result is null for a page not currently instantiated.
		int currentPosition = position % mData.size();
		return mViews.get(currentPosition);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		// With 4 cards, position 6 maps to index 2.
		final int currentPosition = position % mData.size();

		View view = LayoutInflater.from(container.getContext())
				.inflate(R.layout.card_pager_item, container, false);
		ButterKnife.bind(this, view);
	
		container.addView(view);

		
		CardView cardView = (CardView) view.findViewById(R.id.cardView);
		ImageView iv = (ImageView) view.findViewById(R.id.card_iv);
		
		 DisplayUtil.getScreenWidth(context);
		
		// The CardItem's title is what gets passed to the image loader as the image source.
		ImageLoaderUtil.SetImaForNet(mData.get(currentPosition).getTitle(), iv);
		
		
		// Indexes trailer by the card position, so a trailer shorter than mData throws here.
		final CommonAtivityBean bean = trailer.get(currentPosition);

		cardView.setMaxCardElevation(12);

		cardView.setCardElevation(125);

		cardView.setRadius(2);

		int color = Color.parseColor("#e8e8e8");

		cardView.setCardBackgroundColor(color);
		
		// Records the live card so getCardViewAt can return it until destroyItem clears the slot.
		mViews.set(currentPosition, cardView);

		cardView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			
				// Type "1" needs login and opens VideoDetailActivity with catid. "2" opens
				// ProductBrowserActivity, "3" opens NewProductBroActivity and "4" opens
				// NewShareWebActivity. Any other value does nothing.
				String type = bean.getType();
				if (type.equals("1")) {
					if(!AppContext.getInstance().isLogin()){
						UIHelper.showLoginWindows(context);
					}else {
						Intent intent = new Intent(context, VideoDetailActivity.class);
						intent.putExtra("id", bean.getCatid());
						context.startActivity(intent);
					}
				} else if(type.equals("2")){
					Intent intent = new Intent();
					intent.setClass(context, ProductBrowserActivity.class);
					intent.putExtra("url", bean.getUrl());
					intent.putExtra("id", bean.getId());
					intent.putExtra("ppt", bean.getPpt());
					intent.putExtra("title", bean.getTitle());
					intent.putExtra("column", "2");
					context.startActivity(intent);
				} else if(type.equals("3")){
					Intent intent = new Intent(context,NewProductBroActivity.class);
					intent.putExtra("title",bean.getTitle());
					intent.putExtra("id",bean.getId());
					context.startActivity(intent);
				}else if(type.equals("4")){
					Intent intent = new Intent(context,NewShareWebActivity.class);
					intent.putExtra("url",bean.getUrl());
					intent.putExtra("title",bean.getTitle());
					intent.putExtra("desc",bean.getIntroduce());
					intent.putExtra("img",bean.getImage());
					context.startActivity(intent);
				}
			}
		});


		return view;
	}





	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		int currentPosition = position % mData.size();
		container.removeView((View) object);

		// Resets the slot so getCardViewAt returns null once the page leaves the container.
		mViews.set(currentPosition, null);
	}

	/**
	 * Filled by ButterKnife.bind in instantiateItem and replaced on every call, so they always
	 * refer to the latest page.
	 */
	@Bind(R.id.card_iv)
	ImageView cardIv;
	@Bind(R.id.cardView)
	CardView cardView;
	
}
