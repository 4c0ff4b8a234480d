/*
 * Seeds system_course and micro_course records on the stub server, opens IndexxKActivity and
 * WkIndexActivity directly, and waits on each list's row count. Tapping a row's R.id.ll is checked
 * through the intent the screen then starts: the system course leads to CourseSpecialActivity with
 * its id, and the micro-course passes its id. A separate test confirms that micro-courses are
 * listed even when course_topic is empty.
 */
package com.cynezo.app.classroom;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;

import org.junit.Test;

import java.util.Collections;

/** MS25: the net school's catalogues of system courses and micro-courses; open a course from each. */
public class CourseCatalogueJobTest extends SchoolTestBase {

    @Test
    public void ms25_microCoursesShowWithoutTopics() {
        // A micro_course record nests its course list and its topic list. Here the topic list is
        // empty.
        add("micro_course", "course", Collections.singletonList(rec("course_id", "51", "course_name", "Time management",
                        "course_thumb", "", "price", "0", "is_buy", "0", "nickname", "Wang", "gs", "", "zy", "", "up_new", "0")),
                "course_topic", Collections.emptyList());
        logIn();
        Activity micro = launch(WkIndexActivity.class);
        RecyclerView list = (RecyclerView) micro.findViewById(R.id.xrv);
        // The only check is that the single course row appears.
        waitUntil(() -> count(list) == 1);
    }

    @Test
    public void ms25_browseTheCataloguesAndOpenACourse() {
        add("system_course", "id", "41", "course_id", "41", "title", "Leadership series", "image", "", "price", "99",
                "is_buy", "0", "nickname", "Prof. Zhou", "gs", "Uni", "zy", "Dean", "teacher_count", "1",
                "course_count", "8", "up_new", "1");
        add("micro_course", "course", Collections.singletonList(rec("course_id", "51", "course_name", "Time management",
                        "course_thumb", "", "price", "0", "is_buy", "0", "nickname", "Wang", "gs", "", "zy", "", "up_new", "0")),
                "course_topic", Collections.singletonList(rec("id", "1", "image", "", "up_new", "0")));
        logIn();
        // the net school tab opens both catalogues without extras
        Activity system = launch(IndexxKActivity.class);
        RecyclerView courses = (RecyclerView) system.findViewById(R.id.xrv);
        waitUntil(() -> count(courses) == 1);
        // The row's title comes from the record's title field.
        assertEquals("Leadership series", ((TextView) row(courses, 0).findViewById(R.id.course_title)).getText().toString());
        tap(row(courses, 0).findViewById(R.id.ll));
        Intent special = started(system);
        assertEquals("com.cynezo.app.newui.activity.CourseSpecialActivity", special.getComponent().getClassName());
        // Both id and course_id are "41" in the record, so this check does not show which of the
        // two fields feeds the extra.
        assertEquals("41", special.getStringExtra("id"));

        // The micro-course screen is launched on its own, not reached from the system catalogue.
        Activity micro = launch(WkIndexActivity.class);
        RecyclerView list = (RecyclerView) micro.findViewById(R.id.xrv);
        waitUntil(() -> count(list) == 1);
        tap(row(list, 0).findViewById(R.id.ll));
        Intent video = started(micro);
        // The micro-course's "51" comes from its course_id, because that record has no separate id
        // field.
        assertEquals("51", video.getStringExtra("id"));
    }
}
