package com.cynezo.app.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** C6: the company's open questions, one opened in the answer screen. */
public class CompanyQuestionsJobTest extends AppTestBase {

    @Test
    public void c6_openQuestionsListAndOneOpensForAnswering() {
        JobSteps.user(server);
        add("com_open_question", "id", "95", "ask_id", "95", "contract_id", "801", "ask_desc", "Which cloud for ERP?",
                "ask_time", 1700000000, "ask_points", 5, "answer_status", 0,
                "ask_info", Arrays.asList(rec("userid", "9", "nickname", "Zhao")), "answer_info", Arrays.asList());
        JobSteps.login();
        final Activity questions = launch(MyComLQuesActivity.class);
        JobSteps.waitText(server, questions, "Which cloud for ERP?");

        JobSteps.clickText(questions, "Which cloud for ERP?");
        final Activity answer = follow(questions);
        assertTrue(answer instanceof ComAnswerQuestionActivity);
        assertEquals("Which cloud for ERP?", ((TextView) answer.findViewById(R.id.tv_question_desc)).getText().toString());
        assertEquals("801", answer.getIntent().getStringExtra("id"));
    }
}
