/*
 * Shows one centered black TextView page per ChannelBean for a ViewPager, titled with its catname.
 * Each page view is its own key object, which lets getItemPosition find a page again by comparing
 * its text with the channel names.
 */
package com.cynezo.app.newui.adapter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.newui.bean.ChannelBean;

import java.util.List;

public class ChannelPagerAdapter extends PagerAdapter {

    private List<ChannelBean> mDataList;

    public  ChannelPagerAdapter(List<ChannelBean> dataList) {
        super();
        mDataList = dataList;
    }


    @Override
    public int getCount() {
        // A null list yields zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // True only for the TextView returned by instantiateItem, since the page view serves as
        // its own key.
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        TextView itemView = new TextView(container.getContext());
        itemView.setText(mDataList.get(position).getCatname());
        itemView.setGravity(Gravity.CENTER);
        itemView.setTextColor(Color.BLACK);
        // With one argument setTextSize uses sp units, so 24 scales with the user's font size.
        itemView.setTextSize(24);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    /**
     * A page keeps its slot only when a channel with its title is found; otherwise POSITION_NONE makes the
     * ViewPager drop and rebuild it on notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        // The cast holds because every page object is a TextView. Matching is by title, so with
        // two channels of the same catname a page maps to the first one's index.
        String title = ((TextView)object).getText().toString();
        int position = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (title.equals(mDataList.get(i).getCatname())) {
                position = i;
                break;
            }
        }

        if (position >= 0) {
            return position;
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position).getCatname();
    }
}
