/*
 * Tests a contract's Q&A screens in Robolectric against a seeded fake server. The main test lists
 * two questions of contract 71, opens one of them, then asks a new question through the quiz
 * screen: it picks counselor 31 on the counselor list and hands that screen's result back by hand
 * before checking the posted body. The other tests cover a failed send that must leave the send
 * button usable, and a contract with no questions showing its empty message.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.improve.widget.RecyclerRefreshLayout;
import com.cynezo.app.newclassrooms.fragment.EnterQuestionsFragment;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** NC17: a contract's Q&A (from the contract hub) lists its questions; I ask the counselors I pick a new one. */
public class AnswerJobTest extends NcTestBase {

    @Test
    public void nc17_contractQuestionsAreListedAndANewOneGoesToTheChosenCounselor() {
        member();
        add("answers_request", "parent_id", "71", "ask_desc", "How do we patch the servers?", "answer_status", 0,
                "ask_time", 1700000000, "ask_info", Arrays.asList(rec("userid", "8", "nickname", "Zhao")),
                "answer_info", Arrays.asList(rec("userid", "31", "nickname", "Wu")));
        add("answers_request", "parent_id", "71", "ask_desc", "Is the VPN ready?", "answer_status", 1,
                "ask_time", 1700000100, "ask_info", Arrays.asList(rec("userid", "8", "nickname", "Zhao")),
                "answer_info", Arrays.asList(rec("userid", "31", "nickname", "Wu")));
        add("enter_gwlist", "parent_id", "71", "userid", "31", "nickname", "Wu Ming", "gs", "Acme", "zy", "CIO");
        Intent intent = new Intent(context(), AnswerActivity.class);
        intent.putExtra("id", "71");
        Activity answers = launch(intent, AnswerActivity.class);
        waitForText(answers, "How do we patch the servers?");
        assertNotNull(findText(answers.getWindow().getDecorView(), "未回答"));
        assertRowsShown((RecyclerView) answers.findViewById(R.id.pro_lv), 2);
        AppTestBase.tap(findText(answers.getWindow().getDecorView(), "Is the VPN ready?"));
        assertEquals(FirmIssueActivity.class.getName(), shadowOf(answers).getNextStartedActivity().getComponent().getClassName());

        tap(answers.findViewById(R.id.btn_questions));
        Activity ask = follow(answers);
        assertEquals(QuizAnswersActivity.class, ask.getClass());
        click(ask, R.id.answers_quiz);
        Activity counselors = follow(ask);
        RecyclerView list = (RecyclerView) counselors.findViewById(R.id.fragment_recyclerview);
        // Runs half a second of the main looper's delayed work before waiting for the counselor
        // row to show.
        later(500);
        tap(waitForRow(list, "Wu Ming").findViewById(R.id.company_ll));
        click(counselors, R.id.btn_save);
        // Robolectric does not pass results between activities by itself, so the counselor
        // screen's result code and intent are handed to the ask screen for the request it started.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent,
                shadowOf(counselors).getResultCode(), shadowOf(counselors).getResultIntent());

        ((EditText) ask.findViewById(R.id.et_question)).setText("Which backups are offsite?");
        click(ask, R.id.btn_over);
        waitUntil(ask::isFinishing);
        Map<String, Object> sent = server.lastBody("question/question/quiz_answers");
        assertEquals("71", sent.get("id"));
        assertEquals("0", sent.get("type"));
        // ansid is the list of chosen counselors' ids, here only 31, sent with the contract id
        // "71" and type "0".
        assertEquals(Arrays.asList("31"), sent.get("ansid"));
    }

    @Test
    public void aQuestionThatFailedToSendCanBeSentAgain() {
        member();
        // Every quiz_answers post answers HTTP 500 with the message "Server busy".
        server.answerError("question/question/quiz_answers", 500, "500", "Server busy");
        Intent intent = new Intent(context(), QuizAnswersActivity.class);
        intent.putExtra("id", "71");
        Activity ask = launch(intent, QuizAnswersActivity.class);
        click(ask, R.id.answers_quiz);
        // Instead of opening the counselor list, the test builds its result: one-entry "id" and
        // "logo" lists with result code 1.
        Intent chosen = new Intent();
        chosen.putStringArrayListExtra("id", new ArrayList<>(Arrays.asList("31")));
        chosen.putStringArrayListExtra("logo", new ArrayList<>(Arrays.asList("")));
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, 1, chosen);
        ((EditText) ask.findViewById(R.id.et_question)).setText("Which backups are offsite?");
        click(ask, R.id.btn_over);
        // The toast shows the server's message; settling lets the failure handling finish before
        // the send button is checked to be enabled again.
        waitUntil(() -> "Server busy".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertTrue(ask.findViewById(R.id.btn_over).isEnabled());
    }

    @Test
    public void aContractWithoutQuestionsSaysThereAreNone() {
        member();
        Intent intent = new Intent(context(), AnswerActivity.class);
        intent.putExtra("id", "71");
        Activity answers = launch(intent, AnswerActivity.class);
        View questions = null;
        // questions stays null if no EnterQuestionsFragment is attached, and the lookup after the
        // loop would then throw.
        for (Fragment f : ((FragmentActivity) answers).getSupportFragmentManager().getFragments()) {
            if (f instanceof EnterQuestionsFragment) {
                questions = f.getView();
            }
        }
        RecyclerRefreshLayout refresh = (RecyclerRefreshLayout) questions.findViewById(R.id.common_rv);
        // The empty message is read only after the request reached the server and refreshing
        // stopped, so the empty answer has been handled.
        waitUntil(() -> !server.bodies("question/question/answers_request").isEmpty() && !refresh.isRefreshing());
        assertEquals(View.VISIBLE, questions.findViewById(R.id.none_msg).getVisibility());
    }
}
