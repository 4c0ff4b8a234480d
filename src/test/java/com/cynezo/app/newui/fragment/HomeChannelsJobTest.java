/*
 * Tests the home channel tabs for a guest: the title indicator and the pager pages, a channel list
 * edited online and read back offline, and the retry view shown when the channel answer lacks its
 * lists. The collect helper walks the view tree depth first and gathers every title view in tree
 * order, so title index i is tapped to reach page i. A frame is shown before and after each tap
 * because the titles row animates in over the first frames.
 */
package com.cynezo.app.newui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.fragment.LiveFragment;
import com.cynezo.app.fragment.RecommendFragment;
import com.cynezo.app.util.ZhuGeUtil;
import com.cynezo.app.viewpagerfragment.GeneralViewPagerFragment;
import com.cynezo.app.viewpagerfragment.NewsViewPagerFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MI8: the home tab: channel titles over a pager of channel pages, the recommend feed first. */
public class HomeChannelsJobTest extends MiscTestBase {

    @Test
    public void mi8_theHomeTabShowsTheChannelsAndSwitchesPages() {
        Activity main = guestMain();
        // Waiting for a new_category body means the channel list was requested before the titles
        // are counted.
        waitUntil(() -> server.lastBody("news/news/new_category") != null);
        CommonNavigator navigator = find(main, CommonNavigator.class);
        List<ClipPagerTitleView> titles = new ArrayList<>();
        collect(navigator, titles);
        // Seven titles, one for each pager page.
        assertEquals(7, titles.size());
        ViewPager pager = find(main, ViewPager.class);
        // The adapter is a FragmentPagerAdapter, so getItem returns the fragment at a position;
        // the current page is expected to be the recommend feed.
        android.support.v4.app.FragmentPagerAdapter pages = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        assertTrue(pages.getItem(pager.getCurrentItem()) instanceof RecommendFragment);
        // the titles row scrolls into place over the first frames; a finger on it while it still slides stops it
        showFrame(main);
        tap(titles.get(2));
        showFrame(main);
        // Tapping the title at index 2 must move the pager to page 2, the live channel.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pages.getItem(2) instanceof LiveFragment);
    }

    @Test
    public void mi8_channelsPickedOnlineAreTheTabsOfAnOfflineStart() {
        add("category", "special", Arrays.asList(rec("catid", "1", "catname", "推荐"), rec("catid", "2", "catname", "活动"),
                rec("catid", "50", "catname", "区块链")), "hy", Arrays.asList(rec("catid", "60", "catname", "智慧城市")));
        FragmentActivity main = (FragmentActivity) guestMain();
        GeneralViewPagerFragment online = new GeneralViewPagerFragment();
        // commitNow attaches the fragment synchronously, so getView is already non-null on the
        // next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, online).commitNow();
        ViewPager pager = online.getView().findViewById(R.id.pager);
        // The count of 8 is reached only after the seeded category answer is applied, hence the
        // wait.
        waitUntil(() -> pager.getAdapter().getCount() == 8);
        // the user adds a channel in the channel panel
        tap(online.getView().findViewById(R.id.btn_channel_edit));
        tap(findText(online.getView(), "区块链"));
        // Adding the channel grows the pager from 8 to 9 pages at once, with no wait needed.
        assertEquals(9, pager.getAdapter().getCount());
        // the tabs were built twice; a swipe to the live channel is counted once
        int before = ZhuGeUtil.getmInstance().getEvents().size();
        pager.setCurrentItem(2);
        settle();
        List<String> seen = new ArrayList<>();
        for (ZhuGeUtil.Event e : ZhuGeUtil.getmInstance().getEvents().subList(before, ZhuGeUtil.getmInstance().getEvents().size())) {
            seen.add(e.getName() + " " + e.getProperties().get("栏目名称"));
        }
        // Exactly one entry must follow the swipe, naming the live channel.
        assertEquals(Arrays.asList("查看资讯栏目 直播"), seen);

        // the next start is offline: the tabs come from what was saved
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        GeneralViewPagerFragment offline = new GeneralViewPagerFragment();
        main.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, offline).commitNow();
        settle();
        ViewPager tabs = offline.getView().findViewById(R.id.pager);
        assertEquals(9, tabs.getAdapter().getCount());
        // The added channel keeps its place as the ninth page, index 8.
        assertEquals("区块链", tabs.getAdapter().getPageTitle(8));
    }

    @Test
    public void mi8_aChannelAnswerWithoutItsListsOffersARetry() {
        FragmentActivity main = (FragmentActivity) guestMain();
        // The category record is added after guestMain and just before the fragment attaches, and
        // it holds only a special list with no hy list.
        add("category", "special", Arrays.asList(rec("catid", "1", "catname", "推荐"), rec("catid", "2", "catname", "活动")));
        NewsViewPagerFragment news = new NewsViewPagerFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        // The error layout becoming visible is the retry offer for the incomplete answer.
        waitUntil(() -> news.getView().findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
    }

    private static void collect(android.view.View v, List<ClipPagerTitleView> out) {
        // A title view is collected without descending into it; any other group is walked child by
        // child, so the order follows the view tree.
        if (v instanceof ClipPagerTitleView) {
            out.add((ClipPagerTitleView) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
