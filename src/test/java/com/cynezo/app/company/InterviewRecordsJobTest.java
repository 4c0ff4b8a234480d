/*
 * Covers the interview records of company contract 801. The first test lists one interview and
 * checks that clicking it starts InterViewActivity with the question and contract ids. The second
 * creates an interview on contract 801 with two members picked from company 501 and checks the
 * stored record. It then pages through the contract's records until the end footer, expecting the
 * new interview first and the eleven seeded ones newest first, each seen once. Finally an invited
 * member logs in and must find the new interview but not an older one he was not invited to.
 */
package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * C8: the interview records of a company contract, one opened; an interview created with two picked members, which
 * the contract's interview records then list on top, page by page to the end, and an invited member's page lists.
 */
public class InterviewRecordsJobTest extends AppTestBase {

    @Test
    public void c8_interviewRecordsListAndOneOpens() {
        JobSteps.user(server);
        add("interview", "id", "71", "contract_id", "801", "title", "Interview with the CIO", "nickname", "Zhao",
                "type", "1", "checkbox", Arrays.asList("7"));
        JobSteps.login();
        Intent intent = new Intent(context(), ServiceInterviewActivity.class);
        intent.putExtra("id", "801");
        final Activity interviews = launch(intent, ServiceInterviewActivity.class);
        JobSteps.waitText(server, interviews, "Interview with the CIO");

        JobSteps.clickText(interviews, "Interview with the CIO");
        Intent open = JobSteps.started(interviews);
        assertEquals(com.cynezo.app.newclassrooms.activity.InterViewActivity.class.getName(), open.getComponent().getClassName());
        // The interview's id travels as questionId, and the contract id from the launching intent
        // travels as contractid.
        assertEquals("71", open.getStringExtra("questionId"));
        assertEquals("801", open.getStringExtra("contractid"));
    }

    @Test
    public void c8_anInterviewIsCreatedWithTwoPickedMembers() {
        JobSteps.user(server);
        add("enter_personnel", "cmyid", "501", "header_infos", rec("cmy_name", "ACME Ltd", "cmy_logo", "", "count", "3"),
                "personinfos", Arrays.asList());
        add("company_member", "cmyid", "501", "userid", "8", "nickname", "Wang", "avatar", "", "zw", "CTO");
        add("company_member", "cmyid", "501", "userid", "9", "nickname", "Zhao", "avatar", "", "zw", "CFO");
        add("company_member", "cmyid", "501", "userid", "10", "nickname", "Sun", "avatar", "", "zw", "COO");
        // Eleven interviews on contract 801 make the list need more than one page, and the one on
        // contract 802 must never appear.
        for (int i = 1; i <= 11; i++) {
            add("interview", "contract_id", "801", "type", "1", "title", "Topic " + i, "nickname", "Wang", "reply_count", "0");
        }
        add("interview", "contract_id", "802", "type", "1", "title", "Another contract's", "reply_count", "0");
        JobSteps.login();
        // what the bottom sheet's "创建访谈" starts
        Intent intent = new Intent(context(), CreateInterViewActivity.class);
        intent.putExtra("cmy_id", "501");
        intent.putExtra("id", "801");
        intent.putExtra("userid", "7");
        intent.putExtra("type", "2");
        Activity create = launch(intent, CreateInterViewActivity.class);
        ((EditText) create.findViewById(R.id.create_interview_title)).setText("Cloud plans");
        click(create, R.id.create_interview_members);
        ServiceTestHelp.forResult(create, CompanyMembeActivity.class, picker -> {
            ListView members = picker.findViewById(R.id.lv);
            waitUntil(() -> members.getAdapter() != null && members.getCount() == 4); // the header and three
            // The second member is tapped before the first, and the stored checkbox list keeps
            // that order: 10, then 8.
            tap(findText(members, "Sun"));
            tap(findText(members, "Wang"));
            click(picker, R.id.bt_save);
        });
        // Two taps in the picker give a count of two on the create screen once the picker returns.
        assertEquals("已选择2人", ((TextView) create.findViewById(R.id.tv_create_interview_member)).getText().toString());

        click(create, R.id.create_lecture_save);
        waitUntil(create::isFinishing);
        List<Map<String, Object>> all = server.records("interview");
        // The last stored interview record is taken as the one just created.
        Map<String, Object> made = all.get(all.size() - 1);
        assertEquals("Cloud plans", made.get("title"));
        assertEquals("801", made.get("contract_id"));
        assertEquals(Arrays.asList("10", "8"), made.get("checkbox"));

        // the contract's interview records (UserInterviewActivity, opened with the contract's id as its caller builds
        // it), swiped to the end: the new one on top, then the others, each once
        Intent records = new Intent(context(), UserInterviewActivity.class);
        records.putExtra("id", "801");
        Activity interviews = launch(records, UserInterviewActivity.class);
        RecyclerView rows = (RecyclerView) interviews.findViewById(R.id.fragment_recyclerview);
        JobSteps.waitText(server, interviews, "Cloud plans");
        // A LinkedHashSet keeps titles in the order first seen and drops rows met again after a
        // swipe, so both the order check and the each-once check can hold.
        Set<String> seen = new LinkedHashSet<>();
        // At most eight swipes are made, and the loop stops early once the no-more footer text is
        // on screen.
        for (int swipe = 0; swipe < 8; swipe++) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView title = (TextView) rows.getChildAt(i).findViewById(R.id.interview_com_title);
                if (title != null) {
                    seen.add(title.getText().toString());
                }
            }
            if (findText(rows, "没有更多了") != null) {
                break;
            }
            swipeUp(interviews, rows);
            // The wait only proves that some detail request was made, and settle then runs before
            // the rows are scanned again.
            waitUntil(() -> server.bodies("discuss/discuss/user_interview_detail").size() > 0);
            settle();
        }
        List<String> expected = new ArrayList<>(Arrays.asList("Cloud plans"));
        // The expected order is the new interview, then Topic 11 down to Topic 1, twelve titles in
        // all.
        for (int i = 11; i >= 1; i--) {
            expected.add("Topic " + i);
        }
        assertEquals(expected, new ArrayList<>(seen));
        assertEquals(12 + 1, rows.getAdapter().getItemCount()); // each once, and the footer
        assertEquals(3, server.bodies("discuss/discuss/user_interview_detail").size()); // two pages and the empty end

        // Wang, one of the members invited, finds it among the contract's interviews (what MyEnterContractActivity's
        // interview button starts), without those of the contract he was not invited to
        add("users", "id", 8, "phone", "13800000008", "password", "secret8", "nickname", "Wang", "groupid", "1",
                "show_teacher", "0", "is_cmy", "0");
        loginAs("13800000008", "secret8");
        Intent memberPage = new Intent(context(), ServiceInterviewActivity.class);
        memberPage.putExtra("id", "801");
        Activity invited = launch(memberPage, ServiceInterviewActivity.class);
        RecyclerView mine = (RecyclerView) invited.findViewById(R.id.fragment_recyclerview);
        JobSteps.waitText(server, invited, "Cloud plans");
        // Topic 11 has no checkbox list, so the invited member must not see it, even though the
        // new interview is shown.
        assertNull(findText(mine, "Topic 11"));
    }
}
