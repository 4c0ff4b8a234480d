package com.cynezo.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** MI9: the recommend feed on the home tab: open an item, collect it. */
public class RecommendJobTest extends MiscTestBase {

    @Test
    public void mi9_openAnActivityFromTheFeedAndCollectIt() throws Exception {
        add("recommend_page", "select_sf", "1", "integral_complete_recommend", "", "recommend_carousel", Collections.emptyList(),
                "content_data", Arrays.asList(rec("recommend_type", "4", "id", "4001", "catid", "88", "title", "Expo",
                        "active_type", "1", "is_collect", 0, "thumb", "")));
        Activity main = loggedIn(71);
        RecommendFragment feed = homePage(main, RecommendFragment.class);
        waitUntil(() -> server.lastBody("user/expert/recommend_bean") != null);
        settle();
        RecyclerView list = (RecyclerView) feed.getView().findViewById(R.id.recycel_lv);
        assertEquals(3, list.getAdapter().getItemCount());

        tap(list.findViewHolderForAdapterPosition(1).itemView);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MyActivityDNActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("88", opened.getStringExtra("id"));

        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linear_icon));
        java.lang.reflect.Field f = RecommendFragment.class.getDeclaredField("popupwindow");
        f.setAccessible(true);
        tap(((PopupWindow) f.get(feed)).getContentView().findViewById(R.id.collect));
        waitUntil(() -> server.lastBody("course/course/collect_infos") != null);
        settle();
        assertEquals("88", server.records("collect").get(0).get("activity_id"));
        assertEquals("71", String.valueOf(server.records("collect").get(0).get("userid")));
    }
}
