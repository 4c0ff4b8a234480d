/*
 * Covers starting a public discussion and an interview for a served school. The first test reaches
 * the create screen through ServiceCreateLectureActivityTest's "+" sheet. The other two launch
 * ServiceCreateInterViewActivity with the extras a company's sheet passes. Member picking runs
 * through forResult, which launches the picker the create screen started, lets the lambda act on
 * it and feeds its result back. The assertions read the request bodies the stub server recorded.
 */
package com.cynezo.app.newservice.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.forResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.ServiceTestHelp;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** SV6: open a public discussion for a served school from its "+" sheet; set up an interview with picked members. */
public class CreateOpenDisInnerActivityTest extends AppTestBase {

    @Test
    public void sv6_openADiscussionForTheContractAndGoToItsReplies() {
        Activity sheet = ServiceCreateLectureActivityTest.openCreateSheet(server);
        tap(findText(sheet.findViewById(R.id.bottom_sheet_gv), "发起话题"));
        Activity create = follow(sheet);
        assertTrue(create instanceof CreateOpenDisInnerActivity);
        ((EditText) create.findViewById(R.id.create_et_title)).setText("  How do we grade projects?  ");
        click(create, R.id.save_dis);
        // The request body is read only after the create screen finishes.
        waitUntil(create::isFinishing);

        Map<String, Object> sent = server.lastBody("v2/share/create_open_dis");
        // The id sent is the contract id 5 from the school's data, not the school id 3.
        assertEquals("5", sent.get("id"));
        assertEquals("How do we grade projects?", sent.get("title"));
        Intent list = shadowOf(create).getNextStartedActivity();
        assertEquals(ServiceDiscussListActivity.class.getName(), list.getComponent().getClassName());
        // The replies list receives the id the server gave the new discuss record, together with
        // the school id 3.
        assertEquals(String.valueOf(server.records("discuss").get(0).get("id")), list.getStringExtra("questionId"));
        assertEquals("3", list.getStringExtra("cmy_id"));
    }

    @Test
    public void sv6_setUpAnInterviewWithAnAdviserAndAMemberPickedByTouch() {
        ServiceTestHelp.logIn(server);
        // Company 3 with contract 5 has one adviser (31) and two members (21, 22); only Qian and
        // Zhao are picked below.
        add("adviser_company", "cmy_id", "3", "contract_id", "5",
                "adviser_data", Collections.singletonList(rec("userid", "31", "nickname", "Qian", "avatar", "")),
                "android", Arrays.asList(rec("userid", "21", "nickname", "Wang", "avatar", "", "office", "CTO"),
                        rec("userid", "22", "nickname", "Zhao", "avatar", "")));
        // what a company's "+" sheet starts for 创建访谈
        Intent intent = new Intent(context(), ServiceCreateInterViewActivity.class);
        intent.putExtra("contract_id", "5");
        intent.putExtra("cmy_id", "3");
        intent.putExtra("type", "0");
        intent.putExtra("project", "0");
        Activity create = launch(intent, ServiceCreateInterViewActivity.class);
        ((EditText) create.findViewById(R.id.create_interview_title)).setText("Cloud plans");
        click(create, R.id.create_interview_members);
        // forResult fails unless the create screen started ServiceSelectMembeActivity; after the
        // lambda saves, the picker's result goes back to the create screen.
        forResult(create, ServiceSelectMembeActivity.class, pick -> {
            ListView members = pick.findViewById(R.id.lv);
            waitUntil(() -> findText(members, "Zhao") != null);
            tap(findText(members, "Qian")); // the adviser, in the list's header
            tap(findText(members, "Zhao"));
            click(pick, R.id.bt_save);
        });
        // Two people were picked: the adviser from the header and one member.
        assertEquals("已选择2人", ((TextView) create.findViewById(R.id.tv_create_interview_member)).getText().toString());

        click(create, R.id.create_lecture_save);
        waitUntil(create::isFinishing);
        Map<String, Object> sent = server.lastBody("discuss/discuss/create_interview");
        assertEquals("5", sent.get("contract_id"));
        // The checkbox list carries the picked ids, member 22 first and then adviser 31.
        assertEquals(Arrays.asList("22", "31"), sent.get("checkbox"));
    }

    @Test
    public void sv6_selectAllAfterTheMemberListFailedToLoad() {
        ServiceTestHelp.logIn(server);
        // no adviser_company record for the company: its member list answers an error
        Intent intent = new Intent(context(), ServiceCreateInterViewActivity.class);
        intent.putExtra("contract_id", "5");
        intent.putExtra("cmy_id", "3");
        intent.putExtra("type", "0");
        intent.putExtra("project", "0");
        Activity create = launch(intent, ServiceCreateInterViewActivity.class);
        click(create, R.id.create_interview_members);
        Activity pick = follow(create);
        // Waits until the loading dialog closes, that is, until the failed member request has
        // finished, before selecting all.
        waitUntil(() -> !getLatestDialog().isShowing());
        click(pick, R.id.company_ll_sure);
        // Select-all still checks its box even though no member list was loaded.
        assertTrue(((CheckBox) pick.findViewById(R.id.company_ll_sure)).isChecked());
    }
}
