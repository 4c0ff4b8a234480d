/*
 * Checks the student questionnaire flow reached from the feed's survey cell. surveys() opens the
 * list, waits for the one seeded questionnaire and taps it, and each test then follows the screen
 * that tap started. An unanswered questionnaire with a required question opens
 * MultipleStudentActivity, where next without a choice shows the required dialog and submits
 * nothing. One with a sub_question record for user 7 opens AlreadyAnsweredActivity, which requests
 * answer_show for questionnaire 50 and lists its answer.
 */
package com.cynezo.app.myschool.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.questionnaire.student.AlreadyAnsweredActivity;
import com.cynezo.app.myschool.questionnaire.student.MultipleStudentActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The student's questionnaires: a required question needs an answer; an answered one shows the answers given. */
public class QuestionnaireRulesTest extends SchoolTestBase {

    /**
     * Call this only after the test has added its records, because it opens the screens that load
     * them. The returned list's context is the list activity, which the caller follows for the
     * screen the tap started.
     */
    private RecyclerView surveys() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("9", "Survey"));
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity list = follow(home);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycel_lv);
        waitUntil(() -> count(rows) == 1);
        tap(row(rows, 0).findViewById(R.id.lin_item));
        return rows;
    }

    @Test
    public void aRequiredQuestionIsNotSubmittedUnanswered() {
        // With is_answer 0 and no sub_question record, the tap is expected to open the answering
        // form.
        add("student", "id", "50", "title", "Canteen survey", "add_time", "1700000000", "is_answer", 0);
        add("questionnaire", "id", "101", "parent_id", "50", "title", "Do you like the food?", "type", "1",
                "required", "1", "supplement_type", "1", "all_desc", "", "option", Arrays.asList(
                        rec("id", "1", "title", "Yes", "option_desc", "Yes", "selected", "0", "supplement_type", "1")));
        RecyclerView rows = surveys();
        Activity form = follow((Activity) rows.getContext());
        assertTrue(form instanceof MultipleStudentActivity);
        ViewPager pages = (ViewPager) form.findViewById(R.id.viewPager);
        // Next is pressed only once the pager has its adapter, so the required check runs against
        // a loaded question.
        waitUntil(() -> pages.getAdapter() != null);
        click(form, R.id.next);
        assertTrue(showsText(lastDialog(), "此题为必答题"));
        assertNull(server.lastBody("question/question/sub_question"));
    }

    @Test
    public void anAnsweredQuestionnaireShowsTheAnswersGiven() {
        add("student", "id", "50", "title", "Canteen survey", "add_time", "1700000000");
        add("questionnaire", "id", "101", "parent_id", "50", "title", "Do you like the food?", "type", "1",
                "option", Collections.singletonList(rec("id", "1", "title", "Yes")));
        // An answer by user 7 to questionnaire 50, choosing option 1 of question 101, which marks
        // the questionnaire answered.
        add("sub_question", "questionnaire_id", "50", "userid", "7", "question", Collections.singletonList( // answered
                rec("id", "101", "option", Collections.singletonList(rec("id", "1", "option_desc", "")))));
        RecyclerView rows = surveys();
        Activity answered = follow((Activity) rows.getContext());
        assertTrue(answered instanceof AlreadyAnsweredActivity);
        RecyclerView answers = (RecyclerView) answered.findViewById(R.id.recycel);
        waitUntil(() -> count(answers) == 1);
        assertEquals("50", server.lastBody("question/question/answer_show").get("id"));
    }
}
