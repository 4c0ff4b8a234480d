package com.cynezo.app.newui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** NU14: on the home tab, swiping to a news channel loads that channel's news. */
public class HomeNewsChannelJobTest extends AppTestBase {

    @Test
    public void nu14_swipingToANewsChannelShowsItsNews() {
        JobSteps.user(server);
        add("news_column", "cat_id", "239", "column_expert", Arrays.asList(), "lb_list", Arrays.asList(),
                "list", Arrays.asList(rec("id", 301, "title", "New cloud rules", "typeid", "1", "inputtime", "1700000000",
                        "commentnum", "0", "multi_image", Arrays.asList())));
        Activity main = JobSteps.login();
        final Fragment home = JobSteps.tab(main, 0);
        ViewPager pager = (ViewPager) home.getView().findViewById(R.id.channel_viewpager);
        // the channel pages after the activity pages are the news categories
        pager.setCurrentItem(pager.getAdapter().getCount() - 2);
        settle();
        JobSteps.waitText(server, home.getView(), "New cloud rules");
        assertEquals("239", server.lastBody("news/news/news_list_json").get("cat_id"));
    }
}
