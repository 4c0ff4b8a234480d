/*
 * Robolectric journey test of the net-school tab. It seeds user 7 and a net_school record with one
 * course type and one course, logs in, switches to the tab and waits for the course to show. It
 * checks that the study-time badge on the main screen reflects season_point. It then taps the
 * course and expects VideoDetailActivity to start with the course id.
 */
package com.cynezo.app.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;

/** NU1: the net-school tab shows its sections from new_course_index and opens a course. */
public class NetSchoolJobTest extends AppTestBase {

    @Test
    public void nu1_netSchoolTabShowsItsCoursesAndOpensOne() {
        JobSteps.user(server);
        // season_point 30 becomes the badge text 30分钟 checked below; year_member 0 means the user
        // has no annual card.
        add("net_school", "year_member", 0, "season_point", "30", "card_pay", "http://pay.example/card",
                "course_type", Arrays.asList(rec("id", "1", "type_name", "管理")),
                "course", Arrays.asList(rec("course_id", "11", "course_type", "1", "course_name", "Cloud basics",
                        "nickname", "Wang", "gs", "ACME", "zy", "CIO", "price", "99", "is_buy", "0", "up_new", "0")),
                "system", Arrays.asList(), "degree", Arrays.asList());
        Activity main = JobSteps.login();
        click(main, R.id.main_tab_net_school);
        // Tab 3 is found by its fragment tag main_tab_3, and only its own view is searched, so a
        // text shown in another tab cannot match.
        final Fragment tab = JobSteps.tab(main, 3);
        waitUntil(() -> AppTestBase.findText(tab.getView(), "Cloud basics") != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_iv_time).getVisibility());
        assertEquals("30分钟", ((TextView) main.findViewById(R.id.main_iv_time_text)).getText().toString());

        JobSteps.clickText(tab.getView(), "Cloud basics");
        // started drains the activity's started intents and then the application's, returning the
        // last one, so a course started from a fragment row is still caught.
        Intent next = JobSteps.started(main);
        assertNotNull(next);
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("id"));
    }
}
