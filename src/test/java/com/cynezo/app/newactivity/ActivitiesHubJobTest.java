/*
 * Tests the home tab's activities hub and the newer-activities list against stub data. The first
 * test seeds every hub section with the same single item, two act_info categories under parentids
 * 152 and 145, and one seminar. It opens the brand section, checks that only the 152 category is
 * listed, and checks that tapping it or the seminar starts the right screen with the right id. The
 * second test drags the list slowly downward and expects a reload that asks for time_type 1.
 */
package com.cynezo.app.newactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newactivity.activity.MyActivityDNActivity;
import com.cynezo.app.newactivity.activity.NewAcBrandActivity;
import com.cynezo.app.newactivity.activity.NewAcBrandListActivity;
import com.cynezo.app.newactivity.activity.NewActivityListActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/** MI12: the activities hub on the home tab: open the brand activities, one of them and a seminar of the page. */
public class ActivitiesHubJobTest extends MiscTestBase {

    /**
     * Every hub section gets the same single item, so each section has content without separate
     * records.
     */
    private void hubData() {
        List<Object> one = Collections.<Object>singletonList(rec("id", "1", "catid", "11", "title", "Summit", "thumb", "",
                "image", "", "url", "http://act.example/1", "input_date", "1700000000"));
        add("activity_hub", "trailer", one, "trailer_text", one, "circle", one, "wltg", one, "china_travel", one,
                "brand", one, "marvellous", one);
    }

    @Test
    public void mi12_openTheBrandActivitiesAndOneOfThem() {
        hubData();
        add("act_info", "parentid", "152", "catid", "301", "catname", "Brand day", "image", "", "input_date", "1700000100",
                "file_count", "2", "new_count", "3");
        add("act_info", "parentid", "145", "catid", "302", "catname", "Circle day", "image", "", "input_date", "1700000200",
                "file_count", "0", "new_count", "1");
        add("act_seminar", "seminar", Collections.singletonList(rec("id", "77", "name", "Brand week", "img", "")));
        Activity main = guestMain();
        MyActivityFragment hub = homePage(main, MyActivityFragment.class);
        // The scroll below is only attempted after the hub has requested activity_infos.
        waitUntil(() -> server.lastBody("info/info/activity_infos") != null);
        // the sections row comes below the banners: scroll to it as a user would
        ((RecyclerView) hub.getView().findViewById(R.id.new_activity_lv)).scrollToPosition(1);
        settle();
        View brand = views(hub.getView(), R.id.activity_rl_brand).get(0);
        tap(brand);
        Activity list = follow(main);
        assertTrue(list instanceof NewAcBrandActivity);
        waitUntil(() -> server.lastBody("info/info/act_special") != null);
        settle();
        // The brand list asks for parentid 152, so of the two seeded categories only Brand day is
        // expected, and the count check below confirms just one row.
        assertEquals("152", server.lastBody("info/info/act_special").get("parentid"));
        assertEquals("Brand day", ((TextView) views(list, R.id.circle_title).get(0)).getText().toString());
        assertEquals(1, views(list, R.id.circle_title).size());
        tap(views(list, R.id.ll_circle).get(0));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MyActivityDNActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the category's catid 301 as its id extra.
        assertEquals("301", detail.getStringExtra("id"));

        // the strip of the page's seminars beside the activities
        tap(views(list, R.id.image).get(0));
        Intent seminar = shadowOf(list).getNextStartedActivity();
        assertEquals(NewAcBrandListActivity.class.getName(), seminar.getComponent().getClassName());
        // The seminar screen receives the seminar's id 77.
        assertEquals("77", seminar.getStringExtra("id"));
    }

    @Test
    public void mi12_aSlowPullDownLoadsTheNewerActivities() {
        add("trailer_text", "id", "1", "title", "Summit", "thumb", "", "image", "", "url", "http://act.example/1",
                "input_date", "1700000000");
        Activity list = launch(NewActivityListActivity.class);
        waitUntil(() -> {
            // A frame is shown on every poll before the request check.
            showFrame(list);
            return server.lastBody("user/expert/trailer_text") != null;
        });
        settle();
        // a slow pull down the list, a pixel an event, and let go
        View rows = list.findViewById(R.id.recycler_view_rv);
        int[] at = new int[2];
        rows.getLocationInWindow(at);
        // Event times are built from one start time, 16 ms apart, so the 201 events span 3.2
        // seconds.
        long start = SystemClock.uptimeMillis();
        for (int step = 0; step <= 200; step++) {
            // Step 0 presses, step 200 lets go, and every step between is a move.
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 200 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each event is 20 px inside the list's window position and one pixel lower than the
            // last, so the drag covers 200 px.
            MotionEvent event = MotionEvent.obtain(start, start + step * 16, action, at[0] + 20, at[1] + 20 + step, 0);
            // Events enter at the root view, so they reach the list by the window's normal touch
            // dispatch.
            rows.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        waitUntil(() -> {
            showFrame(list);
            // After the release the list must request trailer_text again with time_type "1".
            return "1".equals(server.lastBody("user/expert/trailer_text").get("time_type"));
        });
    }
}
