package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** NU13: a question's rating page shows the ratings and comments, and leads me to rate it. */
public class QuestionRatingJobTest extends AppTestBase {

    @Test
    public void nu13_ratingsAndCommentsShowAndIRateTheQuestion() {
        JobSteps.user(server);
        add("comment", "id", "1", "news_id", "91", "content", "Clear answer", "score", "5", "create_at", "1700000000",
                "user", rec("userid", "9", "nickname", "Zhao"), "replies", Arrays.asList());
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
        org.junit.Assert.assertNull(JobSteps.findText(rating, "Other question"));
        waitUntil(() -> rating.findViewById(R.id.discuss_write).getVisibility() == View.VISIBLE);

        click(rating, R.id.discuss_write);
        Intent write = JobSteps.started(rating);
        assertEquals(com.cynezo.app.ui.QuestionWriteDisCussActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("91", write.getStringExtra("questionId"));
        assertEquals("5", write.getStringExtra("columns"));
    }
}
