package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** NU13: a question's rating page shows the ratings and comments, leads me to rate it, and takes my reply to a reply. */
public class QuestionRatingJobTest extends AppTestBase {

    @Test
    public void nu13_ratingsAndCommentsShowIRateTheQuestionAndAnswerAReply() {
        JobSteps.user(server);
        add("comment", "id", "1", "news_id", "91", "content", "Clear answer", "score", "5", "create_at", "1700000000",
                "user", rec("userid", "9", "nickname", "Zhao"), "replies", Arrays.asList(rec("id", "11",
                        "content", "Agreed", "user", rec("userid", "10", "nickname", "Wang"), "target_user", Arrays.asList())));
        add("comment", "id", "2", "news_id", "92", "content", "Other question", "score", "3", "create_at", "1700000000",
                "user", rec("userid", "9", "nickname", "Zhao"), "replies", Arrays.asList());
        add("score", "question_id", "91", "count", "1", "average", 5.0);
        add("main_comment", "question_id", "91", "is_main_comment", "0");
        JobSteps.login();
        Intent intent = new Intent(context(), NewQuesDetailDisCussActivity.class);
        intent.putExtra("questionId", "91");
        intent.putExtra("columns", "5");
        intent.putExtra("count", "1");
        intent.putExtra("title", "How to move to the cloud?");
        final Activity rating = launch(intent, NewQuesDetailDisCussActivity.class);
        JobSteps.waitText(server, rating, "Clear answer");
        org.junit.Assert.assertNull(AppTestBase.findText(rating, "Other question"));
        waitUntil(() -> rating.findViewById(R.id.discuss_write).getVisibility() == View.VISIBLE);

        click(rating, R.id.discuss_write);
        Intent write = JobSteps.started(rating);
        assertEquals(com.cynezo.app.ui.QuestionWriteDisCussActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("91", write.getStringExtra("questionId"));
        assertEquals("5", write.getStringExtra("columns"));

        // I answer Wang's reply under the comment
        JobSteps.clickText(rating, "Wang：Agreed");
        EditText input = (EditText) rating.findViewById(R.id.text_input);
        assertEquals("回复 Wang", input.getHint().toString());
        input.setText("Thanks for the tip");
        click(rating, R.id.btn_send);
        waitUntil(() -> server.records("commont").size() == 1);
        Map<String, Object> sent = server.lastBody("question/question/add_commont");
        assertEquals("1", sent.get("comment_id"));
        assertEquals("10", sent.get("target_user_id"));
        assertEquals("Thanks for the tip", sent.get("content"));
        waitUntil(() -> replyShown(rating.getWindow().getDecorView(), "Li回复", "：Thanks for the tip"));
    }

    /** Whether a row under root shows a reply by that text's start and end (the answered name between). */
    private static boolean replyShown(View root, String start, String end) {
        if (root instanceof TextView) {
            String t = ((TextView) root).getText().toString();
            return t.startsWith(start) && t.endsWith(end);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (replyShown(((ViewGroup) root).getChildAt(i), start, end)) {
                    return true;
                }
            }
        }
        return false;
    }
}
