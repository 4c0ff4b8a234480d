package com.cynezo.app.huanxin.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.LectureDisscussActivity;
import com.cynezo.app.newclassrooms.LectureDisscussJobTest;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** MI32: inside a lecture: ask the lecturer a question. */
public class AskLecturerJobTest extends MiscTestBase {

    /**
     * A user who has just signed up, from a past lecture's questions tab (LectureQuesFragment), puts two questions to
     * its lecturer (the first sent empty once: nothing goes); back on the tab, which asks again, both are the lecture's
     * questions, newest first, waiting; the lecturer finds them among the questions waiting for an answer.
     */
    @Test
    public void mi32_askTheLecturerTwoQuestionsAndTheLectureListsThem() {
        add("users", "id", 99, "userid", 99, "phone", "13800000099", "password", "secret9", "nickname", "Teacher Sun",
                "groupid", "10", "gs", "Acme", "zy", "CTO", "tubiao", Arrays.asList(), "share_imgurl", "",
                "member_user", rec("type", "0"));
        registered("13900000261", "secret1", "Zhao");
        ActivityController<LectureDisscussActivity> lecture =
                Robolectric.buildActivity(LectureDisscussActivity.class, LectureDisscussJobTest.evaluateIntent()).setup();
        Activity page = lecture.get();
        settle();
        tap(page.findViewById(R.id.segment_right)); // the questions tab
        showFrame(page);
        RecyclerView questions = page.findViewById(R.id.lecture_ques_lv);
        String[] asked = {"How do I start?", "Which cloud first?"};
        for (String question : asked) {
            tap(page.findViewById(R.id.tiwen));
            Activity quiz = follow(page);
            if (question.equals(asked[0])) {
                // the box opens a dialog's width (300dp), and its question box holds its hint on one line
                EditText box = quiz.findViewById(R.id.et_question);
                int width = ((android.view.ViewGroup) quiz.findViewById(android.R.id.content)).getChildAt(0).getWidth();
                assertTrue("box " + width + " px", width >= 300 * quiz.getResources().getDisplayMetrics().density);
                float hint = box.getPaint().measureText(box.getHint().toString());
                assertTrue("question box " + box.getWidth() + " px, hint " + hint + " px",
                        box.getWidth() >= hint + box.getTotalPaddingLeft() + box.getTotalPaddingRight());
                click(quiz, R.id.submit);
                assertNull(server.lastBody("question/question/set_add_ask_question"));
                assertFalse(quiz.isFinishing());
                // a reward chip, tapped, is the chosen one: white on the chosen background
                TextView reward = quiz.findViewById(R.id.minute_10);
                assertEquals("10积分", reward.getText().toString());
                tap(reward);
                assertEquals(android.graphics.Color.WHITE, reward.getCurrentTextColor());
            }
            typing(1);
            ((EditText) quiz.findViewById(R.id.et_question)).setText(question);
            assertEquals(question.length() + "/200", ((TextView) quiz.findViewById(R.id.num)).getText().toString());
            click(quiz, R.id.submit);
            waitUntil(quiz::isFinishing);
            lecture.pause().resume(); // the question box closes over the lecture, whose tab asks again
            JobSteps.waitText(server, questions, question);
        }
        assertEquals(4, count(questions)); // two titles and the two questions
        assertNotNull(findText(row(questions, 2), asked[1]));
        assertNotNull(findText(row(questions, 3), asked[0]));
        assertNotNull(findText(row(questions, 3), "待回答"));
        assertNotNull(findText(row(questions, 3), "Zhao"));
        // under the name, the company and post of an account made by sign-up: none yet, so nothing ("nullnull" before)
        assertEquals("", ((TextView) row(questions, 3).findViewById(R.id.tv_item_cr_hb_sqa_gs)).getText().toString());
        // the first question went with the 10积分 chosen for it, the second with none
        for (java.util.Map<String, Object> q : server.records("ask_question")) {
            assertEquals(q.get("ask_desc").toString(), asked[0].equals(q.get("ask_desc")) ? "10" : "0",
                    String.valueOf(q.get("ask_points")));
        }

        // the lecturer: Me tab, 消息, 待解决
        Activity main = loginAs("13800000099", "secret9");
        click(main, R.id.main_tab_me);
        waitUntil(() -> main.findViewById(R.id.myinfos_message) != null);
        click(main, R.id.myinfos_message);
        Activity messages = follow(main);
        click(messages, R.id.unans);
        Activity waiting = follow(messages);
        RecyclerView toAnswer = waiting.findViewById(R.id.unanswer_rv);
        waitUntil(() -> count(toAnswer) == 2);
        assertNotNull(findText(row(toAnswer, 1), asked[0]));
        assertNotNull(findText(row(toAnswer, 1), "Zhao"));
    }
}
