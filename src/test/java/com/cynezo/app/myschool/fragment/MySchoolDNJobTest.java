package com.cynezo.app.myschool.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.TutorServiceActivity;

import org.junit.Test;

import java.util.Collections;

/** MS16: the staff view of the school's expert service: the advisers, what they shared and their lectures, page by page. */
public class MySchoolDNJobTest extends SchoolTestBase {

    @Test
    public void ms16_staffSeesTheAdvisersAndTheirShares() {
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "1", "1", "0");
        feed("11", "1", "0", Collections.<String>emptyList());
        add("service_adviser", "contract_id", "9", "userid", "20", "student_id", "7", "nickname", "Prof. Zhou",
                "avatar", "", "gs", "Uni", "zy", "Dean", "groupid", "2", "ldentity", "1");
        add("service_share", "contract_id", "9", "dyn_id", "61", "share_id", "1", "data_id", "1", "data_type", "7",
                "data_name", "shared an article", "title", "Study skills", "url", "", "image", "", "userid", "20",
                "nickname", "Prof. Zhou", "avatar", "", "position", "", "update_time", "1700000000");
        lectures("service_lecture", 12, "contract_id", "9");
        logIn();
        Activity home = home();
        click(home, R.id.layout_myorder_pager);
        passTime(1000);
        View tab = tab(home, MySchoolDNFragment.class);
        RecyclerView advisers = (RecyclerView) tab.findViewById(R.id.sch_rv);
        waitUntil(() -> count(advisers) == 1);
        RecyclerView shares = (RecyclerView) tab(home, SchoolShareFragment.class).findViewById(R.id.fragment_recyclerview);
        waitUntil(() -> server.lastBody("enterprise/share/service_share_info") != null);
        assertEquals("Study skills", ((android.widget.TextView) row(shares, 0).findViewById(R.id.repost_content)).getText().toString());

        tap(row(advisers, 0).findViewById(R.id.ll_dialog));
        Intent tutor = started(home);
        assertEquals(TutorServiceActivity.class.getName(), tutor.getComponent().getClassName());
        assertEquals("20", tutor.getStringExtra("userid"));

        // the lectures, twelve: the first page, then the rest as the list is swiped to its end
        tap(findText(tab, "微讲座"));
        RecyclerView lectures = (RecyclerView) tab(home, SchLectureFragment.class).findViewById(R.id.fragment_recyclerview);
        assertEquals(numbered("Lecture ", 12), swipeToTheEnd(home, lectures, R.id.lecture_title));
    }
}
