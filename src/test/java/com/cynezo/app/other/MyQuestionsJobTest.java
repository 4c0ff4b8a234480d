/*
 * Seeds the Q&A tab list and one answered question of the matching type, opens the my-questions
 * screen and waits for the question. Tapping it must start QuestionDetailActivity with the
 * question's id.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** O8: my Q&A: the questions I asked, and opening an answered one. */
public class MyQuestionsJobTest extends AppTestBase {

    @Test
    public void o8_myQuestionsListAndAnAnsweredOneOpens() {
        JobSteps.user(server);
        // One tab of type "1" is seeded with empty answer lists, so the only content is the
        // question below.
        add("ask", "tubiao", Arrays.asList(rec("type", "1", "title", "问答")),
                "cmy_answer", Arrays.asList(), "school_answer", Arrays.asList(), "org_answer", Arrays.asList());
        // Its type "1" matches the seeded tab.
        add("ask_question", "id", "95", "type", "1", "ask_id", "7", "ask_desc", "How to pick a cloud?",
                "ask_time", 1700000000, "answer_status", 1, "ask_points", 0, "listen_num", 0,
                "ask_info", Arrays.asList(rec("userid", "7", "nickname", "Li")),
                "answer_info", Arrays.asList(rec("userid", "9", "nickname", "Zhao", "gs", "ACME")));
        JobSteps.login();
        final Activity mine = launch(ProMy.class);
        JobSteps.waitText(server, mine, "How to pick a cloud?");

        JobSteps.clickText(mine, "How to pick a cloud?");
        Intent open = JobSteps.started(mine);
        assertEquals(com.cynezo.app.ui.QuestionDetailActivity.class.getName(), open.getComponent().getClassName());
        // The id goes on as the "questionId" extra.
        assertEquals("95", open.getStringExtra("questionId"));
    }
}
