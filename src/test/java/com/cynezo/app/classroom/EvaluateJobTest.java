package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS24: rate a course (stars and text) from its lesson screen. */
public class EvaluateJobTest extends SchoolTestBase {

    @Test
    public void ms24_rateACourseFromItsLessons() {
        schoolMember("0");
        add("course_history", "course_id", "302", "historys", null);
        add("course", "id", "302", "course_info", Collections.singletonList(rec("course_id", "302", "course_name", "Decimals",
                        "is_comment", "0", "study_time", "0")),
                "video_info", Arrays.asList(NewKetangpastJobTest.lesson("1", "Lesson 1")), "comment", Collections.emptyList());
        Intent intent = new Intent(context(), NewKetangpastActivity.class);
        intent.putExtra("id", "302");
        intent.putExtra("class_id", "11");
        ActivityController<NewKetangpastActivity> lessons = Robolectric.buildActivity(NewKetangpastActivity.class, intent).setup();
        Activity course = lessons.get();
        waitUntil(() -> server.lastBody("v2/cioclass/new_course_show") != null);
        settle();
        click(course, R.id.write_ll);
        Intent request = started(course);
        Activity rate = open(request);
        assertTrue(rate instanceof EvaluateActivity2);
        ((SimpleRatingBar) rate.findViewById(R.id.discuss_write_rbar)).setRating(4);
        ((EditText) rate.findViewById(R.id.discuss_write_ed)).setText("Clear and short lessons");
        click(rate, R.id.discuss_send);
        waitUntil(rate::isFinishing);
        Map<String, Object> sent = server.lastBody("course/course/add_course2");
        assertEquals("302", sent.get("course_id"));
        assertEquals("Clear and short lessons", sent.get("content"));
        assertEquals("4.0", sent.get("score"));
        deliver(course, request, rate);
        lessons.pause().stop().destroy();
    }
}
