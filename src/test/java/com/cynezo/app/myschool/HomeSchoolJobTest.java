/*
 * Checks the school's own home, HomeSchoolActivity, against the test server. The first test reads
 * the head row, switches to class 12 through the picker, and checks the saved CLASSID, the
 * class_id of the next sch_dynalist request and the new feed. The second sets have_live on the
 * stored feed records while the screen is away. It then checks that resuming reloads the feed and
 * shows the live badge.
 */
package com.cynezo.app.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cynezo.app.R;
import com.cynezo.app.util.SpUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS1: the school's own main screen and the switch to another school or class. */
public class HomeSchoolJobTest extends SchoolTestBase {

    @Test
    public void ms1_enterMySchoolAndSwitchToAnotherClass() {
        schoolMember("0");
        feed("11", "0", "0", Collections.<String>emptyList(), post("30", "4", "300", "First class news"));
        feed("12", "0", "0", Collections.<String>emptyList(), post("31", "4", "301", "Second class news"));
        Activity home = launch(homeIntent("5", "9"), HomeSchoolActivity.class);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        // Two rows: the head row with the school and class names, then the one post of class 11.
        waitUntil(() -> count(list) == 2);
        assertEquals("5", server.lastBody("enterprise/company/apply_service_mess").get("id"));
        assertEquals("Sunny School", ((TextView) row(list, 0).findViewById(R.id.school_tv)).getText().toString());
        assertEquals("Class One", ((TextView) row(list, 0).findViewById(R.id.class_tv)).getText().toString());

        tap(row(list, 0).findViewById(R.id.qh_ll));
        Activity picker = follow(home);
        RecyclerView schools = (RecyclerView) picker.findViewById(R.id.rv);
        assertEquals(2, count(schools));
        // The first school row's item is tapped, then row 1; the CLASSID and class_id checks below
        // show the pick ends on class 12.
        tap(row(schools, 0).findViewById(R.id.item));
        tap(row(schools, 1));
        Activity again = follow(picker);
        assertTrue(again instanceof HomeSchoolActivity);
        // The picker replaces the home: the old HomeSchoolActivity finishes and a fresh one opens
        // on the chosen class.
        assertTrue(home.isFinishing());
        assertEquals("12", SpUtils.getString(again, "CLASSID", ""));
        RecyclerView list2 = (RecyclerView) again.findViewById(R.id.my_enter_rv);
        waitUntil(() -> count(list2) == 2);
        assertEquals("12", server.lastBody("school/school/sch_dynalist").get("class_id"));
        assertEquals("Second class news", ((TextView) row(list2, 1).findViewById(R.id.dynamic_title)).getText().toString());
    }

    @Test
    public void ms1_theLiveClassShortcutShowsALiveThatBeganWhileTheUserWasAway() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("8", "Live class"));
        Activity home = home();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        assertEquals(View.GONE, liveBadge(list));
        // Only the stored records change here; the screen can show the badge only after it asks
        // for the feed again.
        for (Map<String, Object> page : server.records("sch_dynalist")) {
            page.put("have_live", 1);
        }
        // the user leaves the school's home for a while and comes back to it
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // Waits for the second sch_dynalist request, the reload started by resuming, before the
        // badge is read.
        waitUntil(() -> server.bodies("school/school/sch_dynalist").size() == 2);
        settle();
        assertEquals(View.VISIBLE, liveBadge(list));
    }

    /** The visibility of the live badge on the head's Live class shortcut. */
    private static int liveBadge(RecyclerView list) {
        // Finds the shortcut's label in the head row, then reads image_live from the label's
        // parent, the view that holds both.
        return ((View) findText(row(list, 0), "Live class").getParent()).findViewById(R.id.image_live).getVisibility();
    }
}
