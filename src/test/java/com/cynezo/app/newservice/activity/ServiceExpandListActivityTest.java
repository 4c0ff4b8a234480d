/*
 * Walks from a served school's page to its member list in ServiceExpandListActivity, then to a
 * member's ServiceMemberDetails, and removes the friendship from there. Seeded school_people,
 * member_detail and friend records feed each screen. The final wait checks that the stub server's
 * friend table is empty after the confirm dialog.
 */
package com.cynezo.app.newservice.activity;

import static com.cynezo.app.AppTestBase.findText;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ExpandableListView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** SV4: browse the members of a served school and open one of them. */
public class ServiceExpandListActivityTest extends AppTestBase {

    @Test
    public void sv4_schoolMembersOpenAMemberWhomICanUnfriend() {
        // One group titled Class 1 holds two members, because title and list run in parallel with
        // one inner list per title.
        add("school_people", "cmy_id", "3", "title", Collections.singletonList("Class 1"),
                "list", Collections.singletonList(Arrays.asList(
                        rec("userid", "21", "comm_nickname", "Wang", "identity", "0"),
                        rec("userid", "22", "comm_nickname", "Zhao", "identity", "0"))));
        add("member_detail", "userid", "21", "cmy_id", "3", "nickname", "Wang Fang", "type", "0", "is_friend", "1",
                "phone", "13900000021", "email", "", "describe", "", "school", "Class 1", "admin_id", "30");
        // The friendship of owner 7 with userid 21 is the record that delete_friend must remove.
        add("friend", "owner", "7", "userid", 21);
        Activity school = NewServiceDNActivityTest.openSchool(server, "0");
        waitForText(school, "全部成员  2人");
        click(school, R.id.ll_all_user);
        Activity members = follow(school);
        assertTrue(members instanceof ServiceExpandListActivity);

        ExpandableListView list = (ExpandableListView) members.findViewById(R.id.expandableListView);
        // The adapter must be set before member names are looked up.
        waitUntil(() -> list.getExpandableListAdapter() != null);
        waitForText(members, "Zhao");
        tap(waitForText(members, "Wang"));
        Activity member = follow(members);
        assertTrue(member instanceof ServiceMemberDetails);
        waitForText(member, "Wang Fang");
        // The detail screen requests info_data_list for userid 21, the member that was tapped.
        assertEquals("21", server.lastBody("info/answer/info_data_list").get("userid"));

        click(member, R.id.delete_friend);
        // The confirm dialog is the latest one shown, and its 确定 text is tapped to proceed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(findText(confirm.getWindow().getDecorView(), "确定"));
        waitUntil(() -> server.records("friend").isEmpty());
    }
}
