/*
 * Pager adapter that pairs each fragment in ViewList with the title at the same index in
 * TitleList. getCount uses the title list, so the fragment list needs at least as many entries.
 * The constructor without lists leaves both lists empty, which gives zero pages.
 */
package com.cynezo.app.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapters extends FragmentPagerAdapter {
    private ArrayList<String> TitleList = new ArrayList();
    private ArrayList<Fragment> ViewList = new ArrayList();

    public ViewPagerAdapters(FragmentManager fm, ArrayList<String> mytitle, ArrayList<Fragment> myviews) {
        super(fm);
        this.TitleList = mytitle;
        this.ViewList = myviews;
    }

    public Fragment getItem(int position) {
        return this.ViewList.get(position);
    }

    public int getCount() {
        return this.TitleList.size();
    }

    public ViewPagerAdapters(FragmentManager fm) {
        super(fm);
    }

    @Nullable
    public CharSequence getPageTitle(int position) {
        return (CharSequence) this.TitleList.get(position);
    }
}
