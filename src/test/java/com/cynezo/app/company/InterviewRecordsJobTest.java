package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/** C8: the interview records of a company contract, one opened. */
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
}
