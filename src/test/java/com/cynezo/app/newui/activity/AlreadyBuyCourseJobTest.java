/*
 * Robolectric journey test of the bought-courses list and of rating a course from it. The user_pay
 * record holds an unrated course and a three-chapter special under the same catid. The test opens
 * the list, taps 写评价 and launches the EvaluateActivity that the tap started. There it rates,
 * writes and sends, then hands the rating screen's result back to the list and expects the course
 * marked rated. A freshly launched list must also show it rated, and the special's chapters as
 * 共3章.
 */
package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.EvaluateActivity;
import com.cynezo.app.newui.JobSteps;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Arrays;

/** NU4: my bought courses, and rating one that I have not rated: the list, reopened, shows it rated. */
public class AlreadyBuyCourseJobTest extends AppTestBase {

    @Test
    public void nu4_boughtCoursesListAndAnUnratedOneOpensTheRating() {
        JobSteps.user(server);
        // The course has is_comment_course_count 0 and so offers 写评价; the special, with the same
        // catid 31, uses that field as its chapter count.
        add("user_pay", "userid", "7", "is_ex_user", 0, "ex_course", Arrays.asList(),
                "data", Arrays.asList(rec("catid", "31", "goods_type", "1", "type", "0", "title", "Bought course",
                        "pay", "99", "pay_type", "1", "nickname", "Wang", "add_time", "1700000000",
                        "is_comment_course_count", 0), rec("catid", "31", "goods_type", "6", "type", "1",
                        "title", "Bought special", "pay", "199", "pay_type", "1", "nickname", "Li",
                        "add_time", "1700000000", "is_comment_course_count", "3")));
        JobSteps.login();
        final Activity bought = launch(NewAlreadyBuyCourseActivity.class);
        JobSteps.waitText(server, bought, "Bought course");
        // The price shows with the ¥ sign in front of the pay value 99.
        org.junit.Assert.assertNotNull(AppTestBase.findText(bought, "¥99"));

        JobSteps.clickText(bought, "写评价");
        Intent next = JobSteps.started(bought);
        assertEquals(EvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("questionId"));

        // Robolectric does not start the next activity itself, so the test launches it from the
        // captured intent.
        Activity rate = launch(next, EvaluateActivity.class);
        tap(rate.findViewById(R.id.discuss_write_rbar));
        EditText words = (EditText) rate.findViewById(R.id.discuss_write_ed);
        tap(words);
        words.setText("Worth it");
        typing(3);
        click(rate, R.id.discuss_send);
        waitUntil(rate::isFinishing);
        assertEquals("评分成功", JobSteps.toast());
        // The posted score must equal the bar's rating as float text, whatever value the tap set.
        assertEquals(((SimpleRatingBar) rate.findViewById(R.id.discuss_write_rbar)).getRating() + "",
                server.lastBody("course/course/add_course").get("score"));
        // Hands the rating screen's result code and intent to the list, as the system would when
        // that screen finishes, so the list can update the row.
        Shadows.shadowOf(bought).receiveResult(next, Shadows.shadowOf(rate).getResultCode(),
                Shadows.shadowOf(rate).getResultIntent());
        JobSteps.waitText(server, bought, "已评价");
        // the list opened again shows the course rated, as my rating stands
        final Activity again = launch(NewAlreadyBuyCourseActivity.class);
        JobSteps.waitText(server, again, "Bought course");
        JobSteps.waitText(server, again, "已评价");
        org.junit.Assert.assertNull(AppTestBase.findText(again, "写评价"));
        // a bought special's is_comment_course_count is its chapter count, not a rating, also where its catid is the
        // rated course's number
        org.junit.Assert.assertNotNull(AppTestBase.findText(again, "共3章"));
        // 共1章 would mean the special's row had taken the rated course's count.
        org.junit.Assert.assertNull(AppTestBase.findText(again, "共1章"));
    }
}
