/*
 * Pages through banner cards. addCardItem appends a CardItem together with a null slot, so mData
 * and mViews stay the same length. instantiateItem inflates a card page, loads the image named by
 * the CardItem at that index, sizes it to the screen width and records the CardView in mViews.
 * destroyItem removes the page and resets the slot to null, so getCardViewAt returns only cards
 * currently shown. A tap on a card opens MyNewsBrowserActivity with fields of the
 * CommonAtivityBean at the same index in trailer.
 */
package com.cynezo.app.newactivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cynezo.app.R;
import com.cynezo.app.newactivity.activity.MyNewsBrowserActivity;
import com.cynezo.app.newactivity.bean.CardItem;
import com.cynezo.app.newactivity.bean.CommonAtivityBean;
import com.cynezo.app.newactivity.utils.DisplayUtil;
import com.cynezo.app.util.ImageLoaderUtil;
import com.cynezo.app.util.ZhuGeUtil;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<CardView> mViews;
    private List<CardItem> mData;
    private float mBaseElevation;
    Context context;
    List<CommonAtivityBean> trailer;
    @Bind(R.id.card_iv)
    ImageView cardIv;
    @Bind(R.id.cardView)
    CardView cardView;


    public CardPagerAdapter(Context context, List<CommonAtivityBean> trailer) {
        this.context = context;
        this.trailer = trailer;
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    public void addCardItem(CardItem item) {

        mViews.add(null);
        mData.add(item);
    }

    public void removeCardItem(){
        mData.clear();
    }

    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Wraps the position into the list range, so position 7 with 5 items gives index 2. mData
        // must not be empty, or the modulo divides by zero.
        int currpagr = position % mData.size();

        return mViews.get(currpagr);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int currpagr = position % mData.size();

        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.card_pager_item, container, false);
        // Points the cardIv and cardView fields at this page's views; the locals below are looked
        // up separately, and they are the ones used.
        ButterKnife.bind(this, view);
        container.addView(view);

        CardView cardView = (CardView) view.findViewById(R.id.cardView);
        final ImageView cardImage = (ImageView) view.findViewById(R.id.card_iv);

        int screenWidth = DisplayUtil.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = cardImage.getLayoutParams();
        // The image height is 48% of the screen width: a 1080 px wide screen gives (int) 518.4,
        // which is 518 px.
        layoutParams.height = (int) (screenWidth *0.48);
        cardImage.setLayoutParams(layoutParams);

        ImageLoaderUtil.SetImaForNet(mData.get(currpagr).getTitle(), cardImage);
        // trailer must hold at least as many beans as mData, since the same index reads both
        // lists.
        final CommonAtivityBean bean = trailer.get(currpagr);

        cardView.setMaxCardElevation(25);

        cardView.setCardElevation(25);
        cardView.setCardBackgroundColor(Color.parseColor("#e8e8e8"));
        // Stores the card in its slot so getCardViewAt can return it while the page exists.
        mViews.set(currpagr, cardView);


        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZhuGeUtil.getmInstance().addEvent("查看活动图片banner","banner标题",bean.getTitle());
                Intent i = new Intent(context, MyNewsBrowserActivity.class);
                i.putExtra("isFirst", "yes");
                i.putExtra("url", bean.getUrl());
                i.putExtra("id", bean.getId());
                i.putExtra("noBottom",true);
                i.putExtra("reglink",bean.getReglink());
                i.putExtra("Thumb",bean.getThumb());
                i.putExtra("title",bean.getTitle());
                i.putExtra("description",bean.getDescription());
                // The whole bean also travels serialized inside a Bundle under acbundle, alongside
                // the separate string extras.
                Bundle bundle = new Bundle();
                bundle.putSerializable("AcPpt", bean);
                i.putExtra("acbundle",bundle);

                context.startActivity(i);

            }
        });

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int pagr = position % mData.size();
        container.removeView((View) object);
        mViews.set(pagr, null);
    }
}
