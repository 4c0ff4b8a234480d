/*
 * Opens one served school's page and switches its service package. openSchool seeds a My service
 * index that lists school 3 with its ongoing Pack A. It also seeds the school's page data with two
 * members and both packages, then opens My service and taps the school. The test checks the member
 * count and the request's school id. After Pack B is picked through forResult, it checks the
 * package title, the status text and the activity's contract_id.
 */
package com.cynezo.app.newservice.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.forResult;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.MainServiceActivityTest;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** SV3: work inside one served school: its members, tabs and service packages. */
public class NewServiceDNActivityTest extends AppTestBase {

    /** An adviser whose My service lists one school with two packages; opens that school's page. */
    public static Activity openSchool(com.cynezo.stub.server.StubServer server, String project) {
        // Pack A (id 5, status 0) is the ongoing package the page opens with; Pack B (id 6, status
        // 1) appears only in the school's service list, which the package picker offers.
        Map<String, Object> packA = rec("id", "5", "name", "Pack A", "status", "0", "begin_date", "1700000000",
                "end_date", "1710000000", "contract_desc", "Teacher coaching plan");
        Map<String, Object> packB = rec("id", "6", "name", "Pack B", "status", "1", "begin_date", "1600000000",
                "end_date", "1610000000", "contract_desc", "Teacher training");
        server.addRecord("service_index", rec("userid", 7,
                "school_service", Collections.singletonList(rec("id", "1", "cmy_id", "3", "cmy_name", "No. 1 School",
                        "type", "1", "project", project, "userid", "7", "service_ing", Collections.singletonList(packA),
                        "service_ago", Collections.emptyList())),
                "company_service", Collections.emptyList(), "begin_lecture", Collections.emptyList()));
        server.addRecord("cmy_service", rec("cmy_id", "3", "member_count", "2", "tutor_student_count", "0",
                "member", Arrays.asList(rec("userid", "21", "nickname", "Wang"), rec("userid", "22", "nickname", "Zhao")),
                "service", Arrays.asList(packA, packB)));
        Activity service = MainServiceActivityTest.openMyService(server);
        tap(waitForText(service, "No. 1 School"));
        return follow(service);
    }

    @Test
    public void sv3_schoolPageShowsMembersAndSwitchesToAnotherPackage() {
        Activity school = openSchool(server, "0");
        assertTrue(school instanceof NewServiceDNActivity);
        // The count 2 matches the two seeded member rows.
        waitForText(school, "全部成员  2人");
        // The page's index request carries the id of the tapped school, 3.
        assertEquals("3", server.lastBody("enterprise/service/cmy_service_index").get("cmy_id"));
        assertEquals("Pack A", ((TextView) school.findViewById(R.id.tv_service_title)).getText().toString());

        click(school, R.id.tv_switch);
        forResult(school, SelectPackActivity.class, pick -> tap(waitForText(pick, "Pack B")));
        assertEquals("Pack B", ((TextView) school.findViewById(R.id.tv_service_title)).getText().toString());
        // Pack B's status 1 is shown as "已完成".
        assertEquals("已完成", ((TextView) school.findViewById(R.id.tv_service_type)).getText().toString());
        // After the switch, the activity's contract_id holds Pack B's id 6 in place of Pack A's 5.
        assertEquals("6", ((NewServiceDNActivity) school).contract_id);
    }
}
