package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.ServiceTestHelp;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** C8: the interview records of a company contract, one opened; an interview created with two picked members. */
public class InterviewRecordsJobTest extends AppTestBase {

    @Test
    public void c8_interviewRecordsListAndOneOpens() {
        JobSteps.user(server);
        add("users_interview", "id", "71", "parent_id", "801", "titles", "Interview with the CIO", "nickname", "Zhao",
                "reply_count", "2", "type", "1", "contract_id", "801", "class", "1");
        JobSteps.login();
        Intent intent = new Intent(context(), ServiceInterviewActivity.class);
        intent.putExtra("id", "801");
        final Activity interviews = launch(intent, ServiceInterviewActivity.class);
        JobSteps.waitText(server, interviews, "Interview with the CIO");

        JobSteps.clickText(interviews, "Interview with the CIO");
        Intent open = JobSteps.started(interviews);
        assertEquals(com.cynezo.app.newclassrooms.activity.InterViewActivity.class.getName(), open.getComponent().getClassName());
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
            tap(findText(members, "Sun"));
            tap(findText(members, "Wang"));
            click(picker, R.id.bt_save);
        });
        assertEquals("已选择2人", ((TextView) create.findViewById(R.id.tv_create_interview_member)).getText().toString());

        click(create, R.id.create_lecture_save);
        waitUntil(create::isFinishing);
        Map<String, Object> made = server.records("interview").get(0);
        assertEquals("Cloud plans", made.get("title"));
        assertEquals("801", made.get("contract_id"));
        assertEquals(Arrays.asList("10", "8"), made.get("checkbox"));
    }
}
