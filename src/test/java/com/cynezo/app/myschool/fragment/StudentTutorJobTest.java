package com.cynezo.app.myschool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.myschool.SchoolTestBase;
import com.cynezo.app.myschool.membe.MySchoolMemberDetails;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/**
 * MS17: a student follows their second tutor's class: the tutor, a member's details, the tutor's lectures page by
 * page and the tutor's posts.
 */
public class StudentTutorJobTest extends SchoolTestBase {

    @Test
    public void ms17_studentSeesTheTutorsClassAndOpensTheTutorsPosts() {
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "1", "0", "1");
        feed("11", "0", "0", Collections.<String>emptyList());
        add("schoolstu", "id", "5", "tutor_list", Collections.singletonList(rec("userid", "20", "nickname", "Prof. Zhou",
                        "avatar", "", "gs", "Uni", "zy", "Dean", "groupid", "2", "ldentity", "1",
                        "class_name", "Zhou's tutor class")),
                "student_list", Arrays.asList(rec("userid", "9", "nickname", "Zhao", "avatar", ""),
                        rec("userid", "7", "nickname", "Li", "avatar", "")));
        add("tutor_dynalist", "contractid", "9", "userid", "20", "dyn_id", "80", "data_id", "800", "data_type", "4",
                "data_name", "Reading list for May", "discuss_title", "Books", "update_time", "1700000000",
                "user", rec("userid", "20", "nickname", "Prof. Zhou", "avatar", ""));
        lectures("adviser_lecture", 12, "contract_id", "9", "userid", "20");
        lectures("adviser_lecture", 1, "contract_id", "9", "userid", "21", "title", "Another tutor's");
        logIn();
        Activity home = home();
        click(home, R.id.layout_myorder_pager);
        View tab = tab(home, StudentTutorFragment.class);
        TextView className = (TextView) tab.findViewById(R.id.class_name);
        waitUntil(() -> "Zhou's tutor class".equals(className.getText().toString()));
        assertEquals("全部成员 2人", ((TextView) tab.findViewById(R.id.num)).getText().toString());

        // the members sit side by side; the second one's picture (Li has none) opens the member's details
        RecyclerView members = (RecyclerView) tab.findViewById(R.id.recycler);
        waitUntil(() -> members.getChildCount() > 1);
        tap(members.getChildAt(1).findViewById(R.id.img));
        Intent member = started(home);
        assertEquals(MySchoolMemberDetails.class.getName(), member.getComponent().getClassName());
        assertEquals("7", member.getStringExtra("userid"));


        tap(tab.findViewById(R.id.img));
        Activity posts = follow(home);
        assertTrue(posts instanceof TutorDynamicActivity);
        RecyclerView list = (RecyclerView) posts.findViewById(R.id.my_enter_rv);
        waitUntil(() -> server.lastBody("user/expert/tutor_dynalist") != null && count(list) >= 1);
        assertEquals("20", server.lastBody("user/expert/tutor_dynalist").get("userid"));

        // the tutor's lectures, twelve: the first page, then the rest as the list is swiped to its end
        tap(findText(tab, "微讲座"));
        RecyclerView lectures = (RecyclerView) tab(home, StuLectureFragment.class).findViewById(R.id.fragment_recyclerview);
        assertEquals(numbered("Lecture ", 12), swipeToTheEnd(home, lectures, R.id.lecture_title));
    }
}
