/*
 * Walks MS13 from the home feed's Q&A cell into SchAnswerActivity, whose school-wide tab is
 * expected to request questions for contract 9 and list the one seeded question. It then asks two
 * questions through CreateQuizActivity, where the send button stays disabled until an audience
 * scope is chosen. The helpers are used in order: ask opens and fills the ask screen,
 * chooseWholeSchool runs the scope picker and hands its result back, and send waits for the screen
 * to finish. Finally it checks the my-questions tab and a freshly opened Q&A page, where the two
 * new questions sit above the older answered one.
 */
package com.cynezo.app.myschool.junior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.quiz.CreateQuizActivity;
import com.cynezo.app.newclassrooms.fragment.MyEnterQuestionsFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** MS13: the school's questions and answers; ask two questions to the whole school, then find them listed. */
public class SchAnswerJobTest extends SchoolTestBase {

    @Test
    public void ms13_questionsListThenAskTheWholeSchool() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("3", "Q&A"));
        // The seeded question is already answered, with the asker (9) and the answerer (8) in
        // separate info lists; the test expects it third in the reopened list, after the two
        // questions asked here.
        add("answers_request", "contract_id", "9", "userid", "9", "ask_id", "91", "ask_desc", "When is the library open?",
                "ask_time", "1700000000", "answer_id", "92", "answer_url", "", "answer_len", "12",
                "answer_time", "1700000100",
                "ask_info", Collections.singletonList(rec("userid", "9", "nickname", "Zhao", "avatar", "")),
                "answer_info", Collections.singletonList(rec("userid", "8", "nickname", "Wang", "avatar", "")));
        // Scope options for school 5 (identity 0, titles 0 and 1, one class) that the scope picker
        // offers when chooseWholeSchool opens it.
        add("check_scope", "cmy_id", "5", "identity", "0", "title", Arrays.asList("0", "1"),
                "class_data", Collections.singletonList(rec("class_id", "11", "class_name", "Class One")));
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        // The feed's first row holds a pager of grid cells; cell 0 is the Q&A entry that feed(...)
        // set up with id "3".
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity answers = follow(home);
        assertTrue(answers instanceof SchAnswerActivity);
        RecyclerView all = (RecyclerView) tab(answers, com.cynezo.app.myschool.fragment.NewQuestionsFragment.class)
                .findViewById(R.id.pro_lv);
        // The list fills asynchronously, so the test polls until exactly one row is present before
        // it reads the request body.
        waitUntil(() -> count(all) == 1);
        assertEquals("9", server.lastBody("question/question/new_answers_request").get("contract_id"));

        // asked before the scope is chosen: the send button stays off
        Activity ask = ask(answers, "Can parents visit on Friday?", false);
        assertFalse(ask.findViewById(R.id.btn_commit).isEnabled());
        chooseWholeSchool(ask);
        send(ask);
        assertEquals("9", server.lastBody("question/question/create_quzi").get("contract_id"));
        send(ask(answers, "Is there a parents' meeting?", true));

        // my questions, to which the page turns, list both, newest first, asked by me
        RecyclerView mine = (RecyclerView) tab(answers, MyEnterQuestionsFragment.class).findViewById(R.id.pro_lv);
        // The tab the page turns to after sending shows only the user's own questions, so both new
        // ones appear here and the seeded question from user 9 does not.
        waitUntil(() -> count(mine) == 2);
        assertEquals("Is there a parents' meeting?", text(row(mine, 0), R.id.tv_item_cr_hb_sq_content));
        assertEquals("Can parents visit on Friday?", text(row(mine, 1), R.id.tv_item_cr_hb_sq_content));
        // Row 1 is the first question asked; its name column is expected to show Li, the logged-in
        // member.
        assertEquals("Li", text(row(mine, 1), R.id.tv_item_cr_hb_sq_name));
        // all the school's questions, the page opened again: the two new ones above the answered one
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity again = follow(home);
        RecyclerView all2 = (RecyclerView) tab(again, com.cynezo.app.myschool.fragment.NewQuestionsFragment.class)
                .findViewById(R.id.pro_lv);
        waitUntil(() -> count(all2) == 3);
        assertEquals("Is there a parents' meeting?", text(row(all2, 0), R.id.tv_item_cr_hb_sq_content));
        assertEquals("When is the library open?", text(row(all2, 2), R.id.tv_item_cr_hb_sq_content));
    }

    private static String text(android.view.View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the ask screen from the Q&A page and writes the question; with wholeSchool, chooses that scope too. */
    private Activity ask(Activity answers, String question, boolean wholeSchool) {
        // Clicking askQuestion and following the started intent yields the ask screen, which must
        // be a CreateQuizActivity.
        click(answers, R.id.askQuestion);
        Activity ask = follow(answers);
        assertTrue(ask instanceof CreateQuizActivity);
        ((EditText) ask.findViewById(R.id.et_question)).setText(question);
        if (wholeSchool) {
            chooseWholeSchool(ask);
        }
        return ask;
    }

    /**
     * The scope picker is opened from the intent that answers_accept started. Its result is then
     * delivered back to the ask screen as the reply to that same intent, which is how the choice
     * reaches the ask screen.
     */
    private void chooseWholeSchool(Activity ask) {
        click(ask, R.id.answers_accept);
        Intent scopeRequest = started(ask);
        Activity scope = open(scopeRequest);
        // The picker's options arrive from the is_check_list request, so clicking before that body
        // is recorded could press an option that is not loaded yet.
        waitUntil(() -> server.lastBody("school/school/is_check_list") != null);
        click(scope, R.id.linear_1);
        click(scope, R.id.btn_comfirm);
        deliver(ask, scopeRequest, scope);
    }

    private static void send(Activity ask) {
        // Finishing is the only sign the test waits for that the create request went through;
        // later checks read its body from the server.
        click(ask, R.id.btn_commit);
        waitUntil(ask::isFinishing);
    }
}
