/*
 * Robolectric tests of the Me tab. Each test seeds the stub server with a school record and a
 * login reply that carries the tile list, logs in, switches to the Me tab and checks what the tab
 * shows. The first test taps the My service tile. It expects NoServiceActivity to be the next
 * screen started and the userinfos call to have been posted. The second test gives the school an
 * empty class list and checks that the tab still shows the text Li.
 */
package com.cynezo.app.newservice.fragment;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.meTab;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.newservice.activity.NoServiceActivity;

import org.junit.Test;

import java.util.Arrays;

/** SV13: the Me tab shows my profile and its tiles open my pages. */
public class NewMyInfosFragmentTest extends AppTestBase {

    @Test
    public void sv13_meTabShowsMyNameAndItsServiceTileOpensMyServiceEntry() {
        // Seeds one school that holds one class, so the tab has a current school and class to work
        // with.
        add("classlist", "cmy_id", "3", "cmy_name", "No. 1 School", "contract_id", "5",
                "class_arr", Arrays.asList(rec("class_id", "31", "class_name", "Class 1")));
        // tubiao lists the Me tab's tiles by type and title; the test later taps the tile titled
        // My service, and the Bought tile is only there to fill the list.
        Activity main = logIn(server, "is_adviser", "0", "group_maxid", "0", "adviser_notice_max_id", "0",
                "tubiao", Arrays.asList(rec("type", "9", "title", "My service"), rec("type", "12", "title", "Bought")));
        meTab(main);
        waitForText(main, "Li");
        tap(waitForText(main, "My service"));
        // getNextStartedActivity returns the intent the tap started, so the assertion sees which
        // screen the tile leads to.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NoServiceActivity.class.getName(), next.getComponent().getClassName());
        // The profile call is checked by the path the stub server recorded, not by anything the
        // tab shows.
        assertTrue(server.postedPaths().contains("user/user_login/userinfos"));
    }

    @Test
    public void aSchoolWithoutClassesYetLeavesTheMeTabOpen() {
        // An empty class_arr is the edge case here: the school exists but has no class to store as
        // the current one.
        add("classlist", "cmy_id", "3", "cmy_name", "No. 1 School", "contract_id", "5", "class_arr", Arrays.asList());
        Activity main = logIn(server, "is_adviser", "0", "group_maxid", "0", "adviser_notice_max_id", "0",
                "tubiao", Arrays.asList(rec("type", "9", "title", "My service")));
        meTab(main);
        waitForText(main, "My service");
        // Pending work runs before the name is looked up, so anything the empty class list sets
        // off has already happened.
        settle();
        assertTrue(findText(main, "Li") != null);
    }
}
