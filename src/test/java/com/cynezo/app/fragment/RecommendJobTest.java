package com.cynezo.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/**
 * MI9: the recommend feed: open an item, collect it. The home tab does not host the feed at present (see the
 * report), so the test puts it on the main screen as its former host did, with the channel name.
 */
public class RecommendJobTest extends MiscTestBase {

    private RecommendFragment feed(Activity main) {
        RecommendFragment feed = new RecommendFragment();
        Bundle args = new Bundle();
        args.putString("cat_id", "1");
        args.putString("cat_name", "首页");
        feed.setArguments(args);
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        waitUntil(() -> server.lastBody("user/expert/recommend_bean") != null);
        settle();
        return feed;
    }

    @Test
    public void mi9_openAnActivityFromTheFeedAndCollectIt() throws Exception {
        Activity main = loggedIn(71);
        add("classlist", "cmy_id", "5", "cmy_name", "North", "contract_id", "c5",
                "class_arr", Collections.singletonList(rec("class_id", "51", "class_name", "N1")));
        add("recommend_page", "select_sf", "1", "integral_complete_recommend", "", "recommend_carousel", Collections.emptyList(),
                "content_data", Arrays.asList(rec("recommend_type", "4", "id", "4001", "catid", "88", "title", "Expo",
                        "active_type", "1", "is_collect", 0, "thumb", "")));
        RecommendFragment feed = feed(main);
        RecyclerView list = (RecyclerView) feed.getView().findViewById(R.id.recycel_lv);
        assertEquals(3, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MyActivityDNActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("88", opened.getStringExtra("id"));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linear_icon).performClick();
        java.lang.reflect.Field f = RecommendFragment.class.getDeclaredField("popupwindow");
        f.setAccessible(true);
        ((PopupWindow) f.get(feed)).getContentView().findViewById(R.id.collect).performClick();
        waitUntil(() -> server.lastBody("course/course/collect_infos") != null);
        settle();
        assertEquals("88", server.records("collect").get(0).get("activity_id"));
        assertEquals("71", String.valueOf(server.records("collect").get(0).get("userid")));
    }
}
