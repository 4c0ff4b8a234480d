package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

import java.util.Arrays;

/** O1: search the classroom: the combined page shows the lecturers and lectures that match. */
public class ClassroomSearchJobTest extends AppTestBase {

    @Test
    public void o1_searchShowsMatchingLecturersAndLectures() {
        JobSteps.user(server);
        add("teacher", "keywords", "cloud", "answers", Arrays.asList(), "discuss", Arrays.asList(),
                "proseminar", Arrays.asList(), "number", "2",
                "member", Arrays.asList(rec("userid", "9", "nickname", "Zhao Cloud", "groupid", "2")),
                "lecture", Arrays.asList(rec("id", "5", "title", "Cloud lecture", "listents_count", "3")));
        JobSteps.login();
        final Activity search = launch(ClassRommSearchActivity.class);
        ((com.cynezo.app.ui.dialog.EditTextWithDel) search.findViewById(R.id.input_search)).setText("cloud");
        click(search, R.id.txt_search);
        JobSteps.waitText(server, search, "Cloud lecture");
        assertEquals("cloud", server.lastBody("Teacher/all_search").get("keywords"));
    }
}
