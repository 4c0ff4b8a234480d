package com.cynezo.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.ui.LiveHtmlActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * MI10: live lectures on the home tab, page by page: subscribe to one, see it subscribed when the app opens again and
 * in the lecture room, open one: its plays count it.
 */
public class LiveJobTest extends MiscTestBase {

    /** The page's header and twelve lives (more than a page), the latest a past one that another user collected and played. */
    private void lives() {
        add("live_page", "message_number", "12", "live_ing", Collections.emptyList(), "past_live", Collections.emptyList(),
                "live_preview", Collections.emptyList());
        for (int n = 1; n <= 12; n++) {
            add("lecturelist", "id", n, "title", "Live " + n, "inputtime", String.valueOf(1700000000 + n * 100),
                    "live_status", n == 12 ? "2" : "0", "typeid", "CIO", "thumb", "", "reg_link", "",
                    "url", "http://live.example/" + n + ".html", "description", "");
        }
        add("live_collect", "live_id", "12", "userid", "62");
        add("live_view", "live_id", "12", "userid", "62");
    }

    /** The lives' titles that the rows below the header show, in order, each row brought into sight. */
    private static List<String> titles(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 1; i < count(list); i++) {
            shown.add(((TextView) row(list, i).findViewById(R.id.live_title)).getText().toString());
        }
        return shown;
    }

    private static List<String> lives(int from, int to) {
        List<String> out = new ArrayList<>();
        for (int n = from; n >= to; n--) {
            out.add("Live " + n);
        }
        return out;
    }

    @Test
    public void mi10_subscribeToALiveAndOpenIt() {
        lives();
        Activity main = loggedIn(61);
        RecyclerView list = homePage(main, LiveFragment.class).getView().findViewById(R.id.recycel_lv);
        waitUntil(() -> count(list) == 11);
        assertEquals(lives(12, 3), titles(list));
        assertEquals("1", ((TextView) row(list, 1).findViewById(R.id.text_collect)).getText().toString());
        assertEquals("1 ", ((TextView) row(list, 1).findViewById(R.id.live_count)).getText().toString());

        tap(row(list, 1).findViewById(R.id.relative_collect));
        waitUntil(() -> "2".contentEquals(((TextView) row(list, 1).findViewById(R.id.text_collect)).getText()));
        assertEquals("61", String.valueOf(server.records("live_collect").get(1).get("userid")));

        // pushed up at its end, the list takes the next page, then says there is no more
        waitUntil(() -> {
            list.scrollBy(0, 10000);
            return count(list) == 13;
        });
        assertEquals(lives(12, 1), titles(list));
        waitUntil(() -> {
            list.scrollBy(0, 10000);
            return "没有更多了".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(13, count(list));

        // the app opened again: the page loads afresh, the live still subscribed, by two
        Activity reopened = launch(com.cynezo.app.ui.MainActivity.class);
        RecyclerView again = homePage(reopened, LiveFragment.class).getView().findViewById(R.id.recycel_lv);
        waitUntil(() -> count(again) == 11);
        assertEquals("2", ((TextView) row(again, 1).findViewById(R.id.text_collect)).getText().toString());
        assertEquals(R.drawable.ico_collect_on, image((ImageView) row(again, 1).findViewById(R.id.img_collect)));

        // the lecture room, from the header's "all": the live's menu shows it collected
        tap(row(again, 0).findViewById(R.id.yugaolookall));
        Activity room = follow(reopened);
        ListView rooms = room.findViewById(R.id.list_view);
        waitUntil(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() == 10);
        assertEquals("Live 12", ((TextView) rowAt(rooms, 0).findViewById(R.id.lecture_title)).getText().toString());
        tap(rowAt(rooms, 0).findViewById(R.id.user_icon));
        PopupWindow menu = shadowOf((android.app.Application) context()).getLatestPopupWindow();
        assertEquals(R.drawable.ico_collect_on, image((ImageView) menu.getContentView().findViewById(R.id.img_collect)));

        tap(row(again, 1).findViewById(R.id.live_linear));
        Intent opened = shadowOf(reopened).getNextStartedActivity();
        assertEquals(LiveHtmlActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://www.live-portal.example/live/12.html?", opened.getStringExtra("url"));

        // played: the live counts the play where it is listed again, on the home tab and in the lecture room
        waitUntil(() -> server.records("live_view").size() == 2);
        Activity later = launch(com.cynezo.app.ui.MainActivity.class);
        RecyclerView played = homePage(later, LiveFragment.class).getView().findViewById(R.id.recycel_lv);
        waitUntil(() -> count(played) == 11);
        assertEquals("2 ", ((TextView) row(played, 1).findViewById(R.id.live_count)).getText().toString());
        tap(row(played, 0).findViewById(R.id.yugaolookall));
        ListView roomRows = follow(later).findViewById(R.id.list_view);
        waitUntil(() -> roomRows.getAdapter() != null && roomRows.getAdapter().getCount() == 10);
        assertEquals("2", ((TextView) rowAt(roomRows, 0).findViewById(R.id.lecture_static_tx)).getText().toString());
    }

    @Test
    public void aGuestIsAskedToLogInToSubscribe() {
        lives();
        Activity main = guestMain();
        RecyclerView list = homePage(main, LiveFragment.class).getView().findViewById(R.id.recycel_lv);
        waitUntil(() -> count(list) == 11);
        tap(row(list, 1).findViewById(R.id.relative_collect));
        assertEquals(null, server.lastBody("news/news/live_add"));
        assertEquals(com.cynezo.app.ui.LoginWindows.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
