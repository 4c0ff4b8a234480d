package com.cynezo.app.huanxin.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;

import org.junit.Test;

import java.util.Map;

/** MI32: inside a lecture: ask the lecturer a question. */
public class AskLecturerJobTest extends MiscTestBase {

    private Activity quiz() {
        // as the lecture's question tab (newclassrooms.LectureQuesFragment) opens it
        Intent intent = new Intent(context(), QuizDialog.class);
        intent.putExtra("title", "Cloud basics");
        intent.putExtra("id", "L9");
        intent.putExtra("userid", "251");
        return launch(intent, QuizDialog.class);
    }

    @Test
    public void mi32_askTheLecturerAQuestion() {
        loggedIn(261);
        Activity quiz = quiz();
        ((EditText) quiz.findViewById(R.id.et_question)).setText("How do I start?");
        assertEquals("15/200", ((TextView) quiz.findViewById(R.id.num)).getText().toString());
        click(quiz, R.id.submit);
        waitUntil(() -> server.lastBody("question/question/set_add_ask_question") != null);
        settle();
        Map<String, Object> asked = server.records("lecture_question").get(0);
        assertEquals("L9", asked.get("lecture_id"));
        assertEquals("How do I start?", asked.get("question"));
        assertEquals("251", asked.get("userid"));
        assertEquals("261", String.valueOf(asked.get("asker")));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void anEmptyQuestionIsNotSent() {
        loggedIn(262);
        Activity quiz = quiz();
        click(quiz, R.id.submit);
        assertEquals(null, server.lastBody("question/question/set_add_ask_question"));
        assertTrue(!quiz.isFinishing());
    }
}
