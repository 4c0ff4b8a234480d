package com.cynezo.app.myschool.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.questionnaire.teacher.WebViewTeacher;

import org.junit.Test;

import java.util.Arrays;

/** MS8: a teacher publishes a questionnaire and sees who has not answered one. */
public class TeacherQuestionnaireJobTest extends SchoolTestBase {

    @Test
    public void ms8_teacherPublishesAQuestionnaireAndOpensTheAnswersOfAnother() {
        schoolMember("1");
        feed("11", "1", "0", Arrays.asList("9", "Survey"));
        add("teacher", "id", "51", "title", "Sports survey", "add_time", "1700000001", "open", 0);
        add("teacher", "id", "50", "title", "Canteen survey", "add_time", "1700000000", "open", 1);
        add("question_stat", "id", "50", "num", 4);
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity surveys = follow(home);
        assertTrue(surveys instanceof MultipleTeacherListActivity);
        RecyclerView list = (RecyclerView) surveys.findViewById(R.id.recycel_lv);
        waitUntil(() -> count(list) == 2);
        assertEquals("Sports survey", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());

        tap(row(list, 0).findViewById(R.id.right_img));
        confirm();
        waitUntil(() -> row(list, 0).findViewById(R.id.publish_on).getVisibility() == View.VISIBLE);
        assertEquals("51", server.lastBody("question/question/publish_question").get("id"));
        assertEquals("1", String.valueOf(server.record("teacher", "51").get("open")));

        tap(row(list, 1).findViewById(R.id.right_img));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(surveys).peekNextStartedActivity() != null);
        Activity answers = follow(surveys);
        assertTrue(answers instanceof WebViewTeacher);
        assertEquals("4", answers.getIntent().getStringExtra("num"));
    }
}
