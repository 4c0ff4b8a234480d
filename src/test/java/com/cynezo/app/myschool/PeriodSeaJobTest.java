/*
 * Opens PeriodSeaActivity from the head row's first rv_pager shortcut, with schoolMember and the
 * feed given identity 1, and checks the study-hours list against stored hours_query records. The
 * first test lists two classes, searches for Two in PeriodSeachActivity, and opens Class Two's
 * page in KetangWebActivity. The second checks the url handed to that page for a single class.
 */
package com.cynezo.app.myschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cynezo.app.R;
import com.cynezo.app.classroom.view.KetangWebActivity;

import org.junit.Test;

import java.util.Arrays;

/** MS15: a teacher checks the study hours of the school's classes, searches, and opens a class's hours. */
public class PeriodSeaJobTest extends SchoolTestBase {

    @Test
    public void ms15_teacherListsAndSearchesStudyHours() {
        schoolMember("1");
        feed("11", "1", "0", Arrays.asList("6", "Hours"), post("31", "4", "41", "Welcome", "discuss_title", "Hello"));
        add("hours_query", "cmy_id", "5", "class_id", "11", "class_name", "Class One", "userid", "7", "nickname", "Li",
                "avatar", "", "discuss_rank_url", "");
        add("hours_query", "cmy_id", "5", "class_id", "12", "class_name", "Class Two", "userid", "7", "nickname", "Li",
                "avatar", "", "discuss_rank_url", "");
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        // The head row holds the shortcuts in rv_pager; its row 0 is the only shortcut given here,
        // Hours.
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity hours = follow(home);
        assertTrue(hours instanceof PeriodSeaActivity);
        RecyclerView list = (RecyclerView) hours.findViewById(R.id.base_rv);
        passTime(1000);
        waitUntil(() -> count(list) == 2);
        // The request names school 5, the cmy_id of both stored records.
        assertEquals("5", server.lastBody("info/School/hours_query").get("cmy_id"));

        click(hours, R.id.iv_right);
        Activity search = follow(hours);
        assertTrue(search instanceof PeriodSeachActivity);
        ((EditText) search.findViewById(R.id.edit_content)).setText("Two");
        click(search, R.id.seach);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.rv_search);
        waitUntil(() -> count(found) == 1);
        // The typed text goes out as key, and one row, Class Two's, comes back.
        assertEquals("Two", server.lastBody("info/School/hours_query_search").get("key"));

        // Back on the hours list, whose rows are still those of the first load.
        search.onBackPressed();
        tap(row(list, 1).findViewById(R.id.rl_search)); // row 0 is the list's pull header
        Intent page = started(hours);
        assertEquals(KetangWebActivity.class.getName(), page.getComponent().getClassName());
        // The class name of the tapped row becomes the page title.
        assertEquals("Class Two", page.getStringExtra("title"));
    }

    @Test
    public void ms15_classHoursPageGetsTheClassIds() {
        schoolMember("1");
        feed("11", "1", "0", Arrays.asList("6", "Hours"), post("31", "4", "41", "Welcome", "discuss_title", "Hello"));
        add("hours_query", "cmy_id", "5", "class_id", "11", "class_name", "Class One", "userid", "7", "nickname", "Li",
                "avatar", "", "discuss_rank_url", "");
        Activity home = home();
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.my_enter_rv);
        tap(row((RecyclerView) row(feed, 0).findViewById(R.id.rv_pager), 0).findViewById(R.id.item));
        Activity hours = follow(home);
        RecyclerView list = (RecyclerView) hours.findViewById(R.id.base_rv);
        passTime(1000);
        waitUntil(() -> count(list) == 1);
        tap(row(list, 1).findViewById(R.id.rl_search)); // row 0 is the list's pull header
        // The url carries the stored record's userid 7, cmy_id 5 and class_id 11, with kc set to
        // 1.
        assertEquals("http://www.school-portal.example/index.php?m=service&c=index&a=classhour_list&userid=7&cmy_id=5&class_id=11&kc=1",
                started(hours).getStringExtra("url"));
    }
}
