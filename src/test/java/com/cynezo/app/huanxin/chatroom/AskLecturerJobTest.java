package com.cynezo.app.huanxin.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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

/** MI32: inside a lecture: ask the lecturer a question. */
public class AskLecturerJobTest extends MiscTestBase {

    /**
     * From a past lecture's questions tab (LectureQuesFragment), two questions to its lecturer (the first sent empty
     * once: nothing goes); back on the tab, which asks again, both are the lecture's questions, newest first, waiting.
     */
    @Test
    public void mi32_askTheLecturerTwoQuestionsAndTheLectureListsThem() {
        add("users", "id", 99, "userid", 99, "nickname", "Teacher Sun", "groupid", "10", "gs", "Acme", "zy", "CTO");
        loggedIn(261);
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
        assertNotNull(findText(row(questions, 3), "User261"));
    }
}
