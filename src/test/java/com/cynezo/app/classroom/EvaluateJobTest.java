/*
 * Takes a student from the school home into the classroom hub, using KetangLiveJobTest.courseHub,
 * then into course 302's lessons and on to EvaluateActivity2 to rate the course. Stars without
 * text are refused with a toast and no course_rating record. With text added, the stored record
 * must carry the course id, the content and a score equal to the rating bar's value. Once the
 * rating screen's result is delivered back, the course page fetches new_course_show again and the
 * rating shows in its comments row. Two replies, sent through reply, must then appear under it.
 */
package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.questionnaire.StudentQuestionnaireJobTest;
import com.cynezo.app.newui.JobSteps;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS24: rate a course (stars and text) from its lessons (Me tab, 我的学校, Classroom, the course) and reply under it. */
public class EvaluateJobTest extends SchoolTestBase {

    @Test
    public void ms24_rateACourseFromItsLessons() {
        StudentQuestionnaireJobTest.schoolUser(server);
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "0", "0", "0");
        feed("11", "0", "0", Arrays.asList("8", "Classroom"));
        server.addRecord("class_index", KetangJobTest.classIndex());
        add("course_history", "course_id", "302", "historys", null);
        // A comment count and average of zero mean the course starts with no ratings, so the one
        // found later is the one sent here.
        add("course", "id", "302", "course_info", Collections.singletonList(rec("course_id", "302", "course_name", "Decimals",
                        "is_comment", "0", "study_time", "0", "comment_avg", "0", "comment_num", "0")),
                "video_info", Arrays.asList(NewKetangpastJobTest.lesson("1", "Lesson 1")), "comment", Collections.emptyList());
        Activity hub = KetangLiveJobTest.courseHub(server);
        JobSteps.waitText(server, hub, "Decimals");
        JobSteps.clickText(hub, "Decimals");
        // The lesson screen is built from the intent the hub started, through a controller, so the
        // test can run its teardown at the end.
        ActivityController<NewKetangpastActivity> lessons =
                Robolectric.buildActivity(NewKetangpastActivity.class, JobSteps.started(hub)).setup();
        Activity course = lessons.get();
        JobSteps.waitText(server, course, "Lesson 1");
        click(course, R.id.write_ll);
        // The request intent is kept so its result can be delivered back to the course page later.
        Intent request = started(course);
        Activity rate = open(request);
        assertTrue(rate instanceof EvaluateActivity2);
        SimpleRatingBar stars = (SimpleRatingBar) rate.findViewById(R.id.discuss_write_rbar);
        // Tapping the bar sets some rating; the test reads the actual value from the bar instead
        // of fixing it.
        tap(stars);
        EditText text = (EditText) rate.findViewById(R.id.discuss_write_ed);
        assertEquals("请输入评分内容", text.getHint().toString());
        click(rate, R.id.discuss_send); // stars without words: the app asks for them and sends nothing
        assertEquals("请输入评分内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("course_rating").isEmpty());
        typing(3);
        tap(text);
        text.setText("Clear and short lessons");
        click(rate, R.id.discuss_send);
        waitUntil(rate::isFinishing);
        // The first course_rating record is the one just sent, since the earlier refused send
        // stored none.
        Map<String, Object> rated = server.records("course_rating").get(0);
        assertEquals("302", rated.get("course_id"));
        assertEquals("Clear and short lessons", rated.get("content"));
        // The score is stored as the text of the float rating, for example a bar at 4.0 must give
        // "4.0".
        assertEquals(String.valueOf(stars.getRating()), rated.get("score"));
        assertTrue(stars.getRating() > 0);
        // Hands the rating screen's result back to the course page for the request it started.
        deliver(course, request, rate);
        // the course page asks for the course again, whose comments are its ratings
        waitUntil(() -> server.bodies("v2/cioclass/new_course_show").size() == 2);
        // the rating shows on the course page, in the comments block below the lessons
        View review = findText(row((RecyclerView) course.findViewById(R.id.rv), 1), "Clear and short lessons");
        // Scrolls the review into view, so the visibility check below tests the screen and not
        // only the list's data.
        review.requestRectangleOnScreen(new Rect(0, 0, review.getWidth(), review.getHeight()), true);
        settle();
        assertTrue(review.isShown() && review.getGlobalVisibleRect(new Rect()) && review.getHeight() > 0);

        // I reply to the rating, then to my reply: the course page asks again after each and shows them under it
        RecyclerView page = (RecyclerView) course.findViewById(R.id.rv);
        // rl_write in the rating's row opens the reply box.
        tap(row(page, 1).findViewById(R.id.rl_write));
        reply(started(course), "Glad it helped");
        // A reply shows as the replier's nickname, a full-width colon and the text.
        waitUntil(() -> findText(row(page, 1), "Li：Glad it helped") != null);
        tap(findText(row(page, 1), "Li：Glad it helped"));
        reply(started(course), "More to come");
        // A reply to a reply shows both nicknames joined by 回复 before the colon.
        waitUntil(() -> findText(row(page, 1), "Li回复Li：More to come") != null);
        assertTrue(findText(row(page, 1), "Li：Glad it helped") != null);
        // Runs the lesson screen's pause, stop and destroy so it does not outlive the test.
        lessons.pause().stop().destroy();
    }

    /** Writes and sends a reply in the reply box that the intent opens. */
    private void reply(Intent box, String words) {
        // Counts the course fetches before sending, so the wait at the end needs a new one.
        int shown = server.bodies("v2/cioclass/new_course_show").size();
        Activity popup = open(box);
        assertTrue(popup instanceof CommentPopketangActivity);
        typing(2);
        ((EditText) popup.findViewById(R.id.et_sendmessage)).setText(words);
        tap(popup.findViewById(R.id.btn_send));
        waitUntil(popup::isFinishing);
        // Only a fetch beyond the count taken before the popup opened ends the wait.
        waitUntil(() -> server.bodies("v2/cioclass/new_course_show").size() > shown);
    }
}
