/*
 * Turns each string in a list into one pager page. The page is a new centred black TextView at
 * text size 24, added to the container and returned as the page's key, and the same string serves
 * as the page title. Because the view is the key, isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.cynezo.app.adapter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.util.List;

public class NewClassRoomVpAdapter extends PagerAdapter{
    private List<String> mDataList;
    private GridView gv;
    public NewClassRoomVpAdapter(List<String> mDataList) {
        this.mDataList = mDataList;
    }

    @Override public int getCount() {
        // A null list counts as zero pages.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override public Object instantiateItem(ViewGroup container, int position) {
        TextView view = new TextView(container.getContext());
        view.setText(mDataList.get(position));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(24);
        container.addView(view);
        return view;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Finds a page by its text: a string that moved to index 2 gives 2, and one no longer in the
     * list gives POSITION_NONE, so the pager drops that page. Duplicate strings resolve to the
     * first match.
     */
    @Override public int getItemPosition(Object object) {
        String text = ((TextView)object).getText().toString();
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
