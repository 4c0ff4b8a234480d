/*
 * Provides classIndex, the class_index record shared by the classroom tests, and checks the class
 * course hub with it. The test reaches KetangActivity from the school home feed and checks the
 * studied count and the study time. It then opens the second course of the Maths topic and checks
 * the extras sent. Next it plays that lesson, closes it, and waits for the player's course_tj post
 * and the hub's get_one_course_jd request, after which the study time must move from 59 to 60.
 */
package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** MS20: my class's course hub: study progress and the courses by topic. */
public class KetangJobTest extends SchoolTestBase {

    /**
     * Builds the index for contract 9, school 5 and class 11: bx counts 2 and 1, xx counts 1 and
     * 0, and one Maths topic with courses 301 (jd 0.5) and 302 (jd 0). Its live_info has a null
     * course id. Callers put their own live_info or course_info into the returned map.
     */
    static Map<String, Object> classIndex() {
        return rec("contract_id", "9", "cmy_id", "5", "class_id", "11", "class_name", "Class One",
                "bx_course_num", 2, "bx_course_studyed_num", 1, "xx_course_num", 1, "xx_course_studyed_num", 0,
                "topic_list", Collections.singletonList(rec("type_id", "1", "type_name", "Compulsory", "topic_name", "Maths")),
                "live_info", rec("course_id", null, "rtmp_url", ""), "class_list", Collections.emptyList(),
                "course_info", Collections.singletonList(rec("topic_name", "Maths", "course_list", Arrays.asList(
                        rec("course_id", "301", "course_name", "Fractions", "course_thumb", "", "type", "1", "userid", "20",
                                "len", "600", "jd", 0.5, "data_url", "", "user_info", rec("nickname", "Wang", "gs", "", "zy", "")),
                        rec("course_id", "302", "course_name", "Decimals", "course_thumb", "", "type", "1", "userid", "20",
                                "len", "900", "jd", 0, "data_url", "", "user_info", rec("nickname", "Wang", "gs", "", "zy", ""))))));
    }

    @Test
    public void ms20_classroomShowsProgressAndOpensACourse() {
        schoolMember("0");
        feed("11", "0", "0", Arrays.asList("8", "Classroom"));
        server.addRecord("class_index", classIndex());
        // what the class players posted before: my 3599 seconds, and another student's
        add("course_tj", "userid", "7", "course_id", "301", "time", 3599.0, "kind", "class", "add_time", "1700000000");
        // User 9's 600 seconds must not count toward the shown time; if they did, the 4199 seconds
        // read as whole minutes would show 69.
        add("course_tj", "userid", "9", "course_id", "301", "time", 600.0, "kind", "class", "add_time", "1700000000");
        add("course_history", "course_id", "302", "historys", null);
        add("course", "id", "302", "course_info", Collections.singletonList(rec("course_id", "302",
                "course_name", "Decimals", "is_comment", "0", "study_time", "0")),
                "video_info", Arrays.asList(NewKetangpastJobTest.lesson("1", "Lesson 1")), "comment", Collections.emptyList());
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity hub = follow(home);
        assertTrue(hub instanceof KetangActivity);
        TextView studied = (TextView) hub.findViewById(R.id.yellow_tv);
        // The hub shows "1", matching the studied count of 1 in the index.
        waitUntil(() -> "1".equals(studied.getText().toString()));
        TextView studyTime = (TextView) hub.findViewById(R.id.xxsc_tv);
        // The 3599 seconds show as 59, so the value is read as whole minutes rounded down.
        assertEquals("学习时长 59", studyTime.getText().toString());
        RecyclerView topics = (RecyclerView) hub.findViewById(R.id.xrv);
        View topic = row(topics, 2); // rows 0 and 1: the list's pull header and the progress header
        assertEquals("Maths", ((TextView) topic.findViewById(R.id.course_name)).getText().toString());
        RecyclerView courses = (RecyclerView) topic.findViewById(R.id.item_rv);
        // The Maths topic holds the index's two courses.
        assertEquals(2, count(courses));
        // Row 1 is course 302, the second entry of course_list.
        tap(row(courses, 1).findViewById(R.id.ll));
        Intent course = started(hub);
        assertEquals(NewKetangpastActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("302", course.getStringExtra("id"));
        // class_id passes through from the index's class 11.
        assertEquals("11", course.getStringExtra("class_id"));

        // the lesson played a while and left: the hub's study time counts the seconds its player posted
        ActivityController<NewKetangpastActivity> lesson = Robolectric.buildActivity(NewKetangpastActivity.class, course).setup();
        // play and posted come from NewKetangpastJobTest.
        NewKetangpastJobTest.play(lesson.get());
        typing(2);
        // Closing the lesson is what makes the player post its course_tj time, which the next line
        // waits for.
        lesson.pause().stop().destroy();
        waitUntil(() -> NewKetangpastJobTest.posted(server, "v2/cioclass/course_tj") >= 1);
        passTime(1000); // the hub asks for the course's progress 800 ms after the lesson closes
        waitUntil(() -> server.lastBody("v2/cioclass/get_one_course_jd") != null);
        waitUntil(() -> !"学习时长 59".equals(studyTime.getText().toString()));
        // Any posted second takes the total from 3599 to at least 3600, which reads as 60.
        assertEquals("学习时长 60", studyTime.getText().toString());
    }
}
