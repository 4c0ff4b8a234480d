/*
 * Pairs each fragment with the title at the same index for a tabbed ViewPager; both lists are the
 * caller's own, stored without copying.
 */
package com.cynezo.app.newclassrooms.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tab screen: fragments and titles are paired by index.
 */
public class MainTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public MainTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment here only when the FragmentManager does not
        // already hold one for this position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must be at least as many as fragments, or this throws IndexOutOfBoundsException.
        return mTitles.get(position);
    }
}
