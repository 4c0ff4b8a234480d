/*
 * Seeds the fake backend with lecturers, lectures, answers, topics and discussions, some holding
 * "cloud" in some letter case and some not, then logs in and drives the classroom search screen.
 * An empty search is tried first and must send nothing. Then "cLOUD" is searched, and the test
 * checks the keyword as sent, the result count and which section row of the combined list holds
 * each match. All seeding comes before login and launch, so the first search already sees the
 * data.
 */
package com.cynezo.app.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;

import org.junit.Test;

/**
 * O1: search the classroom: the combined page shows, for the keyword in any letter case, only the lecturers,
 * lectures, answers, topics and discussions that hold it, and how many it found.
 */
public class ClassroomSearchJobTest extends AppTestBase {

    @Test
    public void o1_searchShowsOnlyWhatHoldsTheKeywordAndItsCount() {
        JobSteps.user(server);
        add("users", "id", 9, "nickname", "Zhao Cloud", "groupid", "2", "gs", "Acme", "zy", "CTO", "avatar", "");
        add("users", "id", 10, "nickname", "Bob Li", "groupid", "1", "gs", "Beta", "zy", "CIO", "avatar", "");
        add("sm_lecture", "title", "Cloud basics", "nickname", "Zhao Cloud", "userid", "9", "gs", "Acme", "zy", "CTO");
        add("sm_lecture", "title", "Private CLOUD ops", "nickname", "Bob Li", "userid", "10", "gs", "Beta", "zy", "CIO");
        add("sm_lecture", "title", "Edge basics", "nickname", "Bob Li", "userid", "10", "gs", "Beta", "zy", "CIO");
        add("answer", "ask_desc", "Is the cloud safe?");
        add("answer", "ask_desc", "What is a budget?");
        add("topic", "titles", "Cloud costs", "reply_count", "4");
        add("discuss", "dis_title", "Cloud summit", "nickname", "Zhao Cloud", "listents_count", "12");
        JobSteps.login();
        Activity search = launch(ClassRommSearchActivity.class);
        // searching with nothing typed asks nothing
        click(search, R.id.txt_search);
        // lastBody gives null when no request to that path has been made, so a tap with an empty
        // field never reaches the server.
        assertNull(server.lastBody("Teacher/all_search"));

        ((com.cynezo.app.ui.dialog.EditTextWithDel) search.findViewById(R.id.input_search)).setText("cLOUD");
        click(search, R.id.txt_search);
        RecyclerView all = search.findViewById(R.id.new_search_rv);
        // Six is the sum of the matches: lecturer Zhao Cloud (1), "Cloud basics" and "Private
        // CLOUD ops" (2), the cloud question (1), the topic (1) and the summit (1); Bob Li, "Edge
        // basics" and the budget question do not hold the keyword.
        JobSteps.waitText(server, search, "找到6条相关结果");
        assertEquals("cLOUD", server.lastBody("Teacher/all_search").get("keywords"));
        // As the assertions read the list, row 1 holds lecturers, row 2 lectures, row 3 answers,
        // row 4 topics and row 5 discussions.
        assertNotNull(findText(row(all, 1), "Zhao Cloud"));
        assertNull(findText(row(all, 1), "Bob Li"));
        assertNotNull(findText(row(all, 2), "Cloud basics"));
        assertNotNull(findText(row(all, 2), "Private CLOUD ops"));
        assertNull(findText(row(all, 2), "Edge basics"));
        assertNotNull(findText(row(all, 3), "Is the cloud safe?"));
        assertNull(findText(row(all, 3), "What is a budget?"));
        // The "4" comes from the seeded topic's reply_count.
        assertEquals("4个讨论", ((TextView) row(all, 4).findViewById(R.id.discuss_item_num)).getText().toString());
        assertNotNull(findText(row(all, 4), "Cloud costs"));
        assertNotNull(findText(row(all, 5), "Cloud summit"));
    }
}
