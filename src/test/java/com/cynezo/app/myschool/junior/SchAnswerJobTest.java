package com.cynezo.app.myschool.junior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.quiz.CreateQuizActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS13: the school's questions and answers; ask a question to the whole school. */
public class SchAnswerJobTest extends SchoolTestBase {

    @Test
    public void ms13_questionsListThenAskTheWholeSchool() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("3", "Q&A"));
        add("answers_request", "contract_id", "9", "ask_id", "91", "ask_desc", "When is the library open?",
                "ask_time", "1700000000", "answer_id", "92", "answer_url", "", "answer_len", "12",
                "answer_time", "1700000100",
                "ask_info", Collections.singletonList(rec("userid", "7", "nickname", "Li", "avatar", "")),
                "answer_info", Collections.singletonList(rec("userid", "8", "nickname", "Wang", "avatar", "")));
        add("check_scope", "cmy_id", "5", "identity", "0", "title", Arrays.asList("0", "1"),
                "class_data", Collections.singletonList(rec("class_id", "11", "class_name", "Class One")));
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity answers = follow(home);
        assertTrue(answers instanceof SchAnswerActivity);
        RecyclerView all = (RecyclerView) tab(answers, com.cynezo.app.myschool.fragment.NewQuestionsFragment.class)
                .findViewById(R.id.pro_lv);
        waitUntil(() -> count(all) == 1);
        assertEquals("9", server.lastBody("question/question/new_answers_request").get("contract_id"));

        click(answers, R.id.askQuestion);
        Activity ask = follow(answers);
        assertTrue(ask instanceof CreateQuizActivity);
        ((EditText) ask.findViewById(R.id.et_question)).setText("Can parents visit on Friday?");
        click(ask, R.id.answers_accept);
        Intent scopeRequest = started(ask);
        Activity scope = open(scopeRequest);
        waitUntil(() -> server.lastBody("school/school/is_check_list") != null);
        click(scope, R.id.linear_1);
        click(scope, R.id.btn_comfirm);
        deliver(ask, scopeRequest, scope);
        click(ask, R.id.btn_commit);
        waitUntil(ask::isFinishing);
        Map<String, Object> sent = server.lastBody("question/question/create_quzi");
        assertEquals("Can parents visit on Friday?", sent.get("question"));
        assertEquals("0", sent.get("type"));
        assertEquals("9", sent.get("contract_id"));
    }
}
