package com.cynezo.app.newui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.fragment.LiveFragment;
import com.cynezo.app.fragment.RecommendFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** MI8: the home tab: channel titles over a pager of channel pages, the recommend feed first. */
public class HomeChannelsJobTest extends MiscTestBase {

    @Test
    public void mi8_theHomeTabShowsTheChannelsAndSwitchesPages() {
        Activity main = guestMain();
        waitUntil(() -> server.lastBody("news/news/new_category") != null);
        CommonNavigator navigator = find(main, CommonNavigator.class);
        List<ClipPagerTitleView> titles = new ArrayList<>();
        collect(navigator, titles);
        assertEquals(7, titles.size());
        ViewPager pager = find(main, ViewPager.class);
        android.support.v4.app.FragmentPagerAdapter pages = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        assertTrue(pages.getItem(pager.getCurrentItem()) instanceof RecommendFragment);
        // the titles row scrolls into place over the first frames; a finger on it while it still slides stops it
        showFrame(main);
        tap(titles.get(2));
        showFrame(main);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pages.getItem(2) instanceof LiveFragment);
    }

    private static void collect(android.view.View v, List<ClipPagerTitleView> out) {
        if (v instanceof ClipPagerTitleView) {
            out.add((ClipPagerTitleView) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
