package com.cynezo.app.newnet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.MiscTestBase;
import com.cynezo.app.R;
import com.cynezo.app.need.activity.VideoDetailActivity;

import org.junit.Test;

import java.util.Collections;

/** MI28: net-school courses by tag: pick a tag from the net school, see its courses, open one. */
public class CourseTagJobTest extends MiscTestBase {

    @Test
    public void mi28_openACourseOfATag() {
        loggedIn(221);
        add("course_tag", "id", "12", "topic", Collections.emptyList(), "system", Collections.emptyList(),
                "course_type", Collections.emptyList(),
                "course", Collections.singletonList(rec("course_id", "77", "course_name", "Cloud basics", "course_thumb", "",
                        "price", "0", "is_buy", "0", "nickname", "Lin", "gs", "ACME", "zy", "CTO", "up_new", "0")));
        // as NetSchoolFragment opens a tag: the tags as JSON, the tapped tag one-based
        Intent intent = new Intent(context(), FenLeiKeChengActivity.class);
        intent.putExtra("list", "{\"course_type\":[{\"id\":\"12\",\"type_name\":\"Cloud\"}]}");
        intent.putExtra("pos", 1);
        Activity tag = launch(intent, FenLeiKeChengActivity.class);
        waitUntil(() -> server.lastBody("v2/course/course_tag_list") != null);
        settle();
        assertEquals("12", server.lastBody("v2/course/course_tag_list").get("id"));
        assertEquals("Cloud", ((TextView) tag.findViewById(R.id.tool_title)).getText().toString());
        View course = findText(tag, "Cloud basics");
        assertTrue(course != null);
        while (course.getId() != R.id.ll) {
            course = (View) course.getParent();
        }
        tap(course);
        Intent opened = shadowOf((android.app.Application) context()).getNextStartedActivity();
        if (opened == null) {
            opened = shadowOf(tag).getNextStartedActivity();
        }
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("77", opened.getStringExtra("id"));
    }
}
