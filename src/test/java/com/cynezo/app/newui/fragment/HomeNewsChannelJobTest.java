package com.cynezo.app.newui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;

import java.util.Arrays;

/** NU14: on the home tab, tapping a news channel's title (政策法规) loads that channel's news. */
public class HomeNewsChannelJobTest extends AppTestBase {

    @Test
    public void nu14_tappingANewsChannelShowsItsNews() {
        JobSteps.user(server);
        add("news_column", "cat_id", "239", "column_expert", Arrays.asList(), "lb_list", Arrays.asList());
        add("news", "id", 301, "cat_id", "239", "title", "New cloud rules", "typeid", "1", "inputtime", "1700000000",
                "commentnum", "0", "multi_image", Arrays.asList());
        Activity main = JobSteps.login();
        final Fragment home = JobSteps.tab(main, 0);
        ViewPager pager = (ViewPager) home.getView().findViewById(R.id.channel_viewpager);
        // one page a channel title: 首页 (the recommend feed), 活动, 直播, 学院, 热点, 政策法规, 研究报告
        assertEquals(7, pager.getAdapter().getCount());
        // the user taps the 政策法规 title in the titles row, and the row and the page slide in over drawn frames
        showFrame(main);
        tap(((ViewGroup) MiscTestBase.find(main, ClipPagerTitleView.class).getParent()).getChildAt(5));
        showFrame(main);
        JobSteps.waitText(server, home.getView(), "New cloud rules");
        // the channel asked for its own news (the pager's neighbour pages load theirs too)
        assertTrue(server.bodies("news/news/news_list_json").stream().anyMatch(b -> "239".equals(b.get("cat_id"))));
    }

    @Test
    public void nu14_theHotspotChannelShowsItsOwnNews() {
        JobSteps.user(server);
        add("news_column", "cat_id", "83", "column_expert", Arrays.asList(), "lb_list", Arrays.asList());
        add("news", "id", 302, "cat_id", "83", "title", "Hot cloud deals", "typeid", "1", "inputtime", "1700000000",
                "commentnum", "0", "multi_image", Arrays.asList());
        Activity main = JobSteps.login();
        final Fragment home = JobSteps.tab(main, 0);
        // the user taps the 热点 title, the fifth in the titles row
        showFrame(main);
        tap(((ViewGroup) MiscTestBase.find(main, ClipPagerTitleView.class).getParent()).getChildAt(4));
        showFrame(main);
        JobSteps.waitText(server, home.getView(), "Hot cloud deals");
    }
}
