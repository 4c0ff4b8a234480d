/*
 * Keeps a ViewPager and a PagerSlidingTabStrip in step with a list of tab descriptions. Adding or
 * removing a tab inflates or removes its strip view and then notifies the pager. getItem creates
 * each fragment on first use from the tab's class and args and caches it by tag. getItemPosition
 * returns POSITION_NONE, so the pager rebuilds its pages on every change, and saveState returns
 * null, so no page state is saved.
 */
package com.cynezo.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("Recycle")
public class ViewPageFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * mTabs gives the order of both the pages and the strip tabs. The field is public, but the
     * strip is updated only through this class's add and remove methods.
     */
    public ArrayList<ViewPageInfo> mTabs = new ArrayList<>();
    /**
     * Fragments already created, keyed by tab tag; tabs that share a tag share one fragment.
     */
    private Map<String, Fragment> mFragments = new ArrayMap<>();
    private final Context mContext;

    protected PagerSlidingTabStrip mPagerStrip;
    private final ViewPager mViewPager;

    /**
     * The constructor attaches itself to the pager and the pager to the strip, so tabs can be
     * added right after construction.
     */
    public ViewPageFragmentAdapter(FragmentManager fm, PagerSlidingTabStrip mPagerStrip, ViewPager mViewPager) {
        super(fm);
        this.mContext = mViewPager.getContext();
        this.mPagerStrip = mPagerStrip;
        this.mViewPager = mViewPager;

        mViewPager.setAdapter(this);
        mPagerStrip.setViewPager(mViewPager);
    }

    public void addTab(String title, String tag, Class<?> clss, Bundle args) {
        // For the tab titled 热点 both branches set cat_id to "83", so any value already in args is
        // replaced.
        if (title.equals("热点")) {
            String cat_id = args.getString("cat_id");
            if (cat_id != null) args.putString("cat_id", "83");
            else args.putString("cat_id", "83");
        }
        addFragment(new ViewPageInfo(title, tag, clss, args));
    }

    public void addAllTab(ArrayList<ViewPageInfo> mTabs) {
        for (ViewPageInfo v : mTabs) {
            addFragment(v);
        }
    }

    private void addFragment(ViewPageInfo info) {
        if (info == null) return;
        View titleTabView;
        titleTabView = LayoutInflater.from(mContext).inflate(R.layout.base_viewpage_fragment_tab_item, null,
                false);
        TextView tab_title = (TextView) titleTabView.findViewById(R.id.tab_title);
        tab_title.setText(info.title);
        // The tab view is added to the strip only if mTabs grew after deduplication.
        int before = mTabs.size();
        mTabs.add(info);
        // Deduplication relies on ViewPageInfo's equals and hashCode and keeps the first entry, so
        // adding a tab equal to an existing one leaves mTabs unchanged.
        removeDuplicateWithOrder(mTabs);
        if (mTabs.size() > before) mPagerStrip.addTab(titleTabView);
        notifyDataSetChanged();
    }

    /**
     * Removes repeats in place and keeps each first occurrence in its original order, so [A, B, A,
     * C] becomes [A, B, C]; the same list object is returned.
     */
    public ArrayList<ViewPageInfo> removeDuplicateWithOrder(ArrayList<ViewPageInfo> list) {
        Set<ViewPageInfo> set = new HashSet<>();
        List<ViewPageInfo> newList = new ArrayList<>();
        for (ViewPageInfo cd : list) {
            if (set.add(cd)) {
                newList.add(cd);
            }
        }
        list.clear();
        list.addAll(newList);
        return list;
    }

    public void remove() {
        remove(0);
    }

    public void remove(int i) {
        if (mTabs.isEmpty()) return;
        // Out-of-range indexes are clamped: with 3 tabs, remove(7) removes index 2 and remove(-1)
        // removes index 0.
        if (i < 0)
            i = 0;
        if (i >= mTabs.size())
            i = mTabs.size() - 1;

        ViewPageInfo info = mTabs.get(i);
        // The cached fragment is dropped so that a later tab with the same tag gets a new
        // instance.
        if (mFragments.containsKey(info.tag)) {
            mFragments.remove(info.tag);
        }
        mTabs.remove(i);
        mPagerStrip.removeTab(i, 1);
        notifyDataSetChanged();
    }

    public void removeAll() {
        if (mTabs.isEmpty()) return;
        mFragments.clear();
        mPagerStrip.removeAllTab();
        mTabs.clear();
        // Detaching and reattaching the adapter makes the pager drop its current pages once the
        // lists are cleared; no notifyDataSetChanged call is made here.
        mViewPager.setAdapter(null);
        mViewPager.setAdapter(this);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (position < mTabs.size()) {
            ViewPageInfo info = mTabs.get(position);
            String key = info.tag;
            // A tab with an empty tag gets no fragment, and getItem returns null for it.
            if (TextUtils.isEmpty(key)) {
                return null;
            } else {
                Fragment fm = mFragments.get(key);
                if (fm == null) {
                    fm = Fragment.instantiate(mContext, info.clss.getName(), info.args);
                    mFragments.put(key, fm);
                }
                return fm;
            }
        } else {
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).title;
    }

    @Override
    public int getItemPosition(Object object) {
        // The pager treats every existing page as gone and recreates them all; getItem then
        // returns the fragments cached in mFragments.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // 不保存页面状态
        return null;
    }
}
