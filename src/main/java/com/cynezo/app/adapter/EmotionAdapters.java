/*
 * Supplies a tabbed pager with four emoticon fragments, chosen by page position, with tab titles
 * taken from the array passed in. The number of pages is the length of the titles array. Each
 * fragment is recorded in mPages under its position when it is created, and the record is dropped
 * when the pager destroys that page.
 */
package com.cynezo.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.cynezo.app.other.newClassicFragment;
import com.cynezo.app.other.viewpager.TuzkiFragment;
import com.cynezo.app.other.viewpager.XiHaHouFragment;
import com.cynezo.app.other.viewpager.YangCongTouFragment;

public class EmotionAdapters extends FragmentStatePagerAdapter {
    /**
     * Maps a page position to the fragment created for it. Entries exist only between getItem and
     * destroyItem for that position.
     */
    private SparseArray<Fragment> mPages = new SparseArray<>();
    //选项卡的字符数组
    private String[] mTitles;


    public EmotionAdapters(FragmentManager fm, String[] titles) {
        super(fm);
        //将字符串数组赋给选项卡
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Only positions 0 to 3 map to a fragment. Any other position returns null, and null is
        // also stored in mPages.
        switch (position) {
            case 0:
                fragment = new newClassicFragment();
                break;
            case 1:
                fragment = new XiHaHouFragment();
                break;
            case 2:
                fragment = new TuzkiFragment();
                break;
            case 3:
                fragment = new YangCongTouFragment();
                break;
        }
        mPages.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        //选项卡数量
        return mTitles.length;
    }

    //移除缓存的页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cache entry is removed before the base class destroys the page's fragment state.
        if (mPages.indexOfKey(position) >= 0) {
            mPages.remove(position);
        }
        super.destroyItem(container, position, object);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
