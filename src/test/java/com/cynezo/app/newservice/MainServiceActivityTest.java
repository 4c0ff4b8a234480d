/*
 * Checks the adviser's My service screen and the red dot for new group messages. openMyService,
 * which other service tests also call, seeds a classlist record and logs in user 7 as an adviser
 * with a My service tile. It then taps that tile on the Me tab and returns the screen that opens.
 * The first test seeds the service index and adviser counts and checks the school, the running
 * lecture and the ongoing count. The second stores last-seen ids in preferences and checks that a
 * newer group id shows the dot until the content tab is opened.
 */
package com.cynezo.app.newservice;

import static com.cynezo.app.newservice.ServiceTestHelp.logIn;
import static com.cynezo.app.newservice.ServiceTestHelp.meTab;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** SV1: an adviser opens "My service" from the Me tab. */
public class MainServiceActivityTest extends AppTestBase {

    /** Logs in an adviser and opens My service from the Me tab, as the tile does. */
    public static Activity openMyService(com.cynezo.stub.server.StubServer server) {
        server.addRecord("classlist", rec("cmy_id", "3", "cmy_name", "No. 1 School", "contract_id", "5",
                "class_arr", Arrays.asList(rec("class_id", "31", "class_name", "Class 1"))));
        // The tubiao entry of type 9 titled "My service" is the tile the next steps find and tap
        // on the Me tab.
        Activity main = logIn(server, "is_adviser", "1", "group_maxid", "0", "adviser_notice_max_id", "0",
                "tubiao", Collections.singletonList(rec("type", "9", "title", "My service")));
        meTab(main);
        tap(waitForText(main, "My service"));
        return follow(main);
    }

    @Test
    public void sv1_myServiceShowsTheSchoolsIServeTheLiveLectureAndMyCounts() {
        // school_service lists school 3 with one ongoing package, and begin_lecture holds the
        // lecture shown with the ongoing prefix.
        add("service_index", "userid", 7,
                "school_service", Collections.singletonList(rec("id", "1", "cmy_id", "3", "cmy_name", "No. 1 School",
                        "type", "1", "userid", "7", "service_ing", Collections.singletonList(rec("id", "5", "name", "Pack A",
                                "status", "1")), "service_ago", Collections.emptyList())),
                "company_service", Collections.emptyList(),
                "begin_lecture", Collections.singletonList(rec("id", "9", "title", "Open day", "lecture_id", "11")));
        // service_ing_count "2" is the number that appears as "正在服务 2" once the content tab is
        // opened.
        add("adviser_service", "userid", 7, "apply_count", "1", "service_ing_count", "2", "service_ago_count", "0",
                "school_count", "1", "company_count", "0", "group_maxid", "4", "adviser_notice_max_id", "6");
        Activity service = openMyService(server);
        assertTrue(service instanceof MainServiceActivity);
        waitForText(service, "No. 1 School");
        waitForText(service, "[正在进行] Open day");
        // With a begin_lecture entry present, the ll_advance section is expected to be visible.
        assertEquals(View.VISIBLE, service.findViewById(R.id.ll_advance).getVisibility());

        click(service, R.id.layout_service_content);
        TextView ing = waitForText(service, "正在服务 2");
        assertTrue(ing.isShown());
    }

    @Test
    public void newGroupMessagesSinceTheLastVisitShowTheRedDotUntilTheContentTabIsOpened() {
        // the ids the adviser saw on the last visit
        com.cynezo.app.util.SpUtils.saveString(context(), "groupmaxid", "4");
        com.cynezo.app.util.SpUtils.saveString(context(), "noticecount", "6");
        server.addRecord("classlist", rec("cmy_id", "3", "cmy_name", "No. 1 School", "contract_id", "5",
                "class_arr", Arrays.asList(rec("class_id", "31", "class_name", "Class 1"))));
        // The server reports group_maxid 5, one above the stored 4, and notice id 6, equal to the
        // stored one, so only the group id is newer.
        Activity main = logIn(server, "is_adviser", "1", "group_maxid", "5", "adviser_notice_max_id", "6",
                "tubiao", Collections.singletonList(rec("type", "9", "title", "My service")));
        meTab(main);
        // Goes two levels up from the tile's title text to the tile, where the red dot and the
        // tappable bottom area are looked up.
        View tile = (View) waitForText(main, "My service").getParent().getParent();
        assertEquals(View.VISIBLE, tile.findViewById(R.id.tv_red_radius_group).getVisibility());
        tap(tile.findViewById(R.id.ll_bottom));
        Activity service = follow(main);
        // the dot on the bottom bar's content tab
        View dot = ((View) service.findViewById(R.id.layout_service_content).getParent()).findViewById(R.id.tv_red_radius);
        assertEquals(View.VISIBLE, dot.getVisibility());

        click(service, R.id.layout_service_content);
        assertEquals(View.GONE, dot.getVisibility());
        // Opening the content tab stores isShowRed as false; the default of true makes this check
        // fail if nothing was stored.
        assertEquals(false, com.cynezo.app.util.SpUtils.getBoolean(context(), "isShowRed", true));
    }
}
