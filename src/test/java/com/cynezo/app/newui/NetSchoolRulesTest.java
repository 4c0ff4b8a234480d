/*
 * Robolectric tests of the net-school tab's rules. Each test seeds one net_school record through
 * school with a chosen year_member value, which is the annual card's expiry in Unix seconds. A
 * running card hides the offer row and shows the expiry row, whose text is checked both by its
 * ending and in an exact 24-hour format. A guest who launches MainActivity without logging in sees
 * the offer row and no time badge, and tapping a course starts LoginWindows.
 */
package com.cynezo.app.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.ui.MainActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;

/** The net-school tab's rules: the annual-member card, and courses that need a login. */
public class NetSchoolRulesTest extends AppTestBase {

    /**
     * Seeds a single course; year_member is the card's expiry in Unix seconds, and 0 means no
     * card.
     */
    private void school(int yearMember) {
        add("net_school", "year_member", yearMember, "course_type", Arrays.asList(),
                "course", Arrays.asList(rec("course_id", "11", "course_type", "1", "course_name", "Cloud basics",
                        "price", "99", "is_buy", "0", "up_new", "0")),
                "system", Arrays.asList(), "degree", Arrays.asList());
    }

    @Test
    public void anAnnualMemberSeesTheCardsExpiryInsteadOfTheOffer() {
        JobSteps.user(server);
        // An expiry far in the future keeps the card running, so the card row replaces the offer
        // row.
        school(1900000000);
        Activity main = JobSteps.login();
        click(main, R.id.main_tab_net_school);
        final Fragment tab = JobSteps.tab(main, 3);
        JobSteps.waitText(server, tab.getView(), "Cloud basics");
        assertEquals(View.GONE, tab.getView().findViewById(R.id.year_rl).getVisibility());
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.year_rl1).getVisibility());
        assertTrue(((TextView) tab.getView().findViewById(R.id.yearnum_tv)).getText().toString().endsWith(" 到期"));
    }

    @Test
    public void aGuestWhoOpensACourseIsAskedToLogIn() {
        school(0);
        // MainActivity is launched directly with no login, so the tab loads for a guest.
        Activity main = launch(MainActivity.class);
        click(main, R.id.main_tab_net_school);
        final Fragment tab = JobSteps.tab(main, 3);
        JobSteps.waitText(server, tab.getView(), "Cloud basics");
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.year_rl).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_iv_time).getVisibility());

        JobSteps.clickText(tab.getView(), "Cloud basics");
        assertEquals(com.cynezo.app.ui.LoginWindows.class.getName(), JobSteps.started(main).getComponent().getClassName());
    }

    @Test
    public void anAnnualMembersAfternoonExpiryShowsItsHourOnA24HourClock() {
        JobSteps.user(server);
        Calendar expiry = Calendar.getInstance();
        // clear zeroes every field, including seconds and milliseconds, so the expiry lands
        // exactly on 14:05:00 in the default time zone.
        expiry.clear();
        expiry.set(2030, Calendar.MARCH, 15, 14, 5);
        // Converts milliseconds to Unix seconds; the int cast holds for dates up to early 2038.
        school((int) (expiry.getTimeInMillis() / 1000));
        Activity main = JobSteps.login();
        click(main, R.id.main_tab_net_school);
        final Fragment tab = JobSteps.tab(main, 3);
        JobSteps.waitText(server, tab.getView(), "Cloud basics");
        // 14:05 checks the 24-hour clock: a 12-hour format would show 02:05.
        assertEquals("2030 03/15 14:05 到期", ((TextView) tab.getView().findViewById(R.id.yearnum_tv)).getText().toString());
    }
}
