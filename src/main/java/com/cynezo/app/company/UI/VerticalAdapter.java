/*
 * Serves a fixed list of ready-built views as pages. instantiateItem attaches the view for a
 * position to the pager and returns that same view as the page key, isViewFromObject matches views
 * by identity, and destroyItem detaches the view again. A null list counts as zero pages.
 */
package com.cynezo.app.company.UI;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以现成的 View 为页面的 PagerAdapter（上下翻页的通知条用）。
 */
public class VerticalAdapter extends PagerAdapter {
    private final List<View> mViews;

    public VerticalAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A View can have only one parent, and addView throws if it already has one. Detaching it
        // first lets the same view be added again when it is still attached somewhere else.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
