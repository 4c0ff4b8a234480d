package com.cynezo.app.newui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.need.activity.EvaluateActivity;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** NU4: my bought courses, and rating one that I have not rated. */
public class AlreadyBuyCourseJobTest extends AppTestBase {

    @Test
    public void nu4_boughtCoursesListAndAnUnratedOneOpensTheRating() {
        JobSteps.user(server);
        add("user_pay", "userid", "7", "is_ex_user", 0, "ex_course", Arrays.asList(),
                "data", Arrays.asList(rec("catid", "31", "goods_type", "1", "type", "0", "title", "Bought course",
                        "pay", "99", "pay_type", "1", "nickname", "Wang", "add_time", "1700000000",
                        "is_comment_course_count", 0)));
        JobSteps.login();
        final Activity bought = launch(NewAlreadyBuyCourseActivity.class);
        JobSteps.waitText(server, bought, "Bought course");
        org.junit.Assert.assertNotNull(AppTestBase.findText(bought, "¥99"));

        JobSteps.clickText(bought, "写评价");
        Intent next = JobSteps.started(bought);
        assertEquals(EvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("31", next.getStringExtra("questionId"));
    }
}
