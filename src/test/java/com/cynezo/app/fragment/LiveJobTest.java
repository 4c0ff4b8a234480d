package com.cynezo.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.ui.LiveHtmlActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** MI10: live lectures on the home tab: subscribe to one, open one, see the lecture room list. */
public class LiveJobTest extends MiscTestBase {

    private void livePage() {
        add("live_page", "message_number", "0", "live_ing", Collections.emptyList(), "past_live", Collections.emptyList(),
                "live_preview", Collections.emptyList(), "live_jc", Arrays.asList(
                        rec("live_id", "L1", "title", "Cloud talk", "inputtime", "1700000000", "collect_num", "3",
                                "is_collect", "0", "live_status", "2", "listen_num", "5", "typeid", "CIO"),
                        rec("live_id", "L2", "title", "Data day", "inputtime", "1690000000", "collect_num", "0",
                                "is_collect", "0", "live_status", "0", "listen_num", "0", "typeid", "CIO")));
    }

    @Test
    public void mi10_subscribeToALiveAndOpenIt() {
        livePage();
        Activity main = loggedIn(61);
        LiveFragment live = homePage(main, LiveFragment.class);
        waitUntil(() -> server.lastBody("news/news/live_info_list") != null);
        settle();
        assertEquals("Cloud talk", ((TextView) views(live.getView(), R.id.live_title).get(0)).getText().toString());

        tap(views(live.getView(), R.id.relative_collect).get(0));
        waitUntil(() -> server.lastBody("news/news/live_add") != null);
        settle();
        assertEquals("L1", server.lastBody("news/news/live_add").get("live_id"));
        assertEquals("61", String.valueOf(server.records("live_collect").get(0).get("userid")));
        assertEquals("4", ((TextView) views(live.getView(), R.id.text_collect).get(0)).getText().toString());

        tap(views(live.getView(), R.id.live_linear).get(0));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveHtmlActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://www.live-portal.example/live/L1.html?", opened.getStringExtra("url"));
    }

    @Test
    public void aGuestIsAskedToLogInToSubscribe() {
        livePage();
        Activity main = guestMain();
        LiveFragment live = homePage(main, LiveFragment.class);
        waitUntil(() -> server.lastBody("news/news/live_info_list") != null);
        settle();
        tap(views(live.getView(), R.id.relative_collect).get(0));
        settle();
        assertEquals(null, server.lastBody("news/news/live_add"));
        assertEquals(com.cynezo.app.ui.LoginWindows.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
