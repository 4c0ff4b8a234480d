/*
 * Follows a student of a second tutor's class. The tutor tab shows the class name and member
 * count, a member's picture opens that member's details, a tap on the tab's picture opens the
 * tutor's posts, and the lectures tab loads the tutor's twelve lectures. Two further tests fill
 * the posts screen with ten posts each and check the rows from row 5 on. Shared documents must
 * show their titles there, and lectures and interviews must show no picture from another post.
 * Each test waits for the class name before it taps anything.
 */
package com.cynezo.app.myschool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
        // One tutor, 20, with a named class, and two students; the member count below reads 2 from
        // the two student records.
        add("schoolstu", "id", "5", "tutor_list", Collections.singletonList(rec("userid", "20", "nickname", "Prof. Zhou",
                        "avatar", "", "gs", "Uni", "zy", "Dean", "groupid", "2", "ldentity", "1",
                        "class_name", "Zhou's tutor class")),
                "student_list", Arrays.asList(rec("userid", "9", "nickname", "Zhao", "avatar", ""),
                        rec("userid", "7", "nickname", "Li", "avatar", "")));
        // One discussion post by the tutor, so the posts screen has at least one row.
        add("tutor_dynalist", "contractid", "9", "userid", "20", "dyn_id", "80", "data_id", "800", "data_type", "4",
                "data_name", "Reading list for May", "discuss_title", "Books", "update_time", "1700000000",
                "user", rec("userid", "20", "nickname", "Prof. Zhou", "avatar", ""));
        lectures("adviser_lecture", 12, "contract_id", "9", "userid", "20");
        // One lecture by another tutor, 21; the lectures tab must still list exactly tutor 20's
        // twelve.
        lectures("adviser_lecture", 1, "contract_id", "9", "userid", "21", "title", "Another tutor's");
        logIn();
        Activity home = home();
        click(home, R.id.layout_myorder_pager);
        View tab = tab(home, StudentTutorFragment.class);
        TextView className = (TextView) tab.findViewById(R.id.class_name);
        // The class name appearing marks the tab as loaded.
        waitUntil(() -> "Zhou's tutor class".equals(className.getText().toString()));
        assertEquals("全部成员 2人", ((TextView) tab.findViewById(R.id.num)).getText().toString());

        // the members sit side by side; the second one's picture (Li has none) opens the member's details
        RecyclerView members = (RecyclerView) tab.findViewById(R.id.recycler);
        // More than one child means the second member's row exists to be tapped.
        waitUntil(() -> members.getChildCount() > 1);
        tap(members.getChildAt(1).findViewById(R.id.img));
        Intent member = started(home);
        assertEquals(MySchoolMemberDetails.class.getName(), member.getComponent().getClassName());
        // Li's userid 7, from the second student record, is the extra.
        assertEquals("7", member.getStringExtra("userid"));


        // The first img found in the tab opens the tutor's posts screen.
        tap(tab.findViewById(R.id.img));
        Activity posts = follow(home);
        assertTrue(posts instanceof TutorDynamicActivity);
        RecyclerView list = (RecyclerView) posts.findViewById(R.id.my_enter_rv);
        // The posts request must have been sent and at least one row shown.
        waitUntil(() -> server.lastBody("user/expert/tutor_dynalist") != null && count(list) >= 1);
        // The request asks for tutor 20's posts.
        assertEquals("20", server.lastBody("user/expert/tutor_dynalist").get("userid"));

        // the tutor's lectures, twelve: the first page, then the rest as the list is swiped to its end
        tap(findText(tab, "微讲座"));
        RecyclerView lectures = (RecyclerView) tab(home, StuLectureFragment.class).findViewById(R.id.fragment_recyclerview);
        assertEquals(numbered("Lecture ", 12), swipeToTheEnd(home, lectures, R.id.lecture_title));
    }

    @Test
    public void ms17_theTutorsSharedDocumentsShowTheirTitlesBelowTheLectures() {
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "1", "0", "1");
        feed("11", "0", "0", Collections.<String>emptyList());
        add("schoolstu", "id", "5", "tutor_list", Collections.singletonList(rec("userid", "20", "nickname", "Prof. Zhou",
                        "avatar", "", "gs", "Uni", "zy", "Dean", "groupid", "2", "ldentity", "1",
                        "class_name", "Zhou's tutor class")),
                "student_list", Collections.singletonList(rec("userid", "7", "nickname", "Li", "avatar", "")));
        // five lectures on top, then five shared documents
        for (int i = 1; i <= 10; i++) {
            // Posts 1 to 5 are lectures (data_type 2) and posts 6 to 10 are shared files
            // (data_type 10); dyn_id counts down from 99 to 90.
            boolean lecture = i <= 5;
            // For i = 7 the record is a shared file with file_url ending in notes2.pdf and the
            // title Notes 2.
            add("tutor_dynalist", "contractid", "9", "userid", "20", "dyn_id", String.valueOf(100 - i),
                    "data_id", String.valueOf(800 + i), "data_type", lecture ? "2" : "10",
                    "data_name", lecture ? "Lecture " + i : "Shared a file", "status", "1",
                    "file_url", lecture ? "" : "http://files.example/notes" + (i - 5) + ".pdf",
                    "title", lecture ? "" : "Notes " + (i - 5), "update_time", "1700000000",
                    "user", rec("userid", "20", "nickname", "Prof. Zhou", "avatar", ""));
        }
        logIn();
        Activity home = home();
        click(home, R.id.layout_myorder_pager);
        View tab = tab(home, StudentTutorFragment.class);
        waitUntil(() -> "Zhou's tutor class".equals(((TextView) tab.findViewById(R.id.class_name)).getText().toString()));
        tap(tab.findViewById(R.id.img));
        Activity posts = follow(home);
        RecyclerView list = (RecyclerView) posts.findViewById(R.id.my_enter_rv);
        // Eleven rows for ten posts; the documents are read at rows 6 to 10.
        waitUntil(() -> count(list) == 11);

        // swiped down past the lectures: each document's row shows its title
        for (int i = 0; i < 5 && list.canScrollVertically(1); i++) {
            // Runs at most five times and stops once canScrollVertically(1) reports that the list
            // can go no further down.
            swipeUp(posts, list);
        }
        for (int n = 1; n <= 5; n++) {
            // Row 5 + n holds the document titled Notes n; for n = 1 that is row 6.
            TextView title = (TextView) row(list, 5 + n).findViewById(R.id.dynamic_content_text);
            assertEquals("Notes " + n, title.getText().toString());
            // isShown checks that the title is on screen after the scrolling, not only that it is
            // set.
            assertTrue("Notes " + n + " is not shown", title.isShown());
        }
    }

    @Test
    public void ms17_theTutorsLecturesAndInterviewsShowNoPictureOfAnotherPost() {
        school("5", "Sunny School", "9", "11", "Class One");
        service("5", "1", "0", "1");
        feed("11", "0", "0", Collections.<String>emptyList());
        add("schoolstu", "id", "5", "tutor_list", Collections.singletonList(rec("userid", "20", "nickname", "Prof. Zhou",
                        "avatar", "", "gs", "Uni", "zy", "Dean", "groupid", "2", "ldentity", "1",
                        "class_name", "Zhou's tutor class")),
                "student_list", Collections.singletonList(rec("userid", "7", "nickname", "Li", "avatar", "")));
        // four discussions with their topic picture on top, then lectures and interviews, which show none
        for (int i = 1; i <= 10; i++) {
            // Posts 1 to 4 are discussions (data_type 4); after them an even i gives a lecture (2)
            // and an odd i an interview (6), so post 5 is an interview and post 6 a lecture.
            add("tutor_dynalist", "contractid", "9", "userid", "20", "dyn_id", String.valueOf(100 - i),
                    "data_id", String.valueOf(800 + i), "data_type", i <= 4 ? "4" : i % 2 == 0 ? "2" : "6",
                    "data_name", "Post " + i, "discuss_title", "Topic " + i, "status", "1", "update_time", "1700000000",
                    "user", rec("userid", "20", "nickname", "Prof. Zhou", "avatar", ""));
        }
        logIn();
        Activity home = home();
        click(home, R.id.layout_myorder_pager);
        View tab = tab(home, StudentTutorFragment.class);
        waitUntil(() -> "Zhou's tutor class".equals(((TextView) tab.findViewById(R.id.class_name)).getText().toString()));
        tap(tab.findViewById(R.id.img));
        RecyclerView list = (RecyclerView) follow(home).findViewById(R.id.my_enter_rv);
        // Eleven rows for the ten posts.
        waitUntil(() -> count(list) == 11);

        for (int n = 5; n <= 10; n++) {
            // Rows 5 to 10 hold the posts that follow the four discussions.
            ImageView picture = (ImageView) row(list, n).findViewById(R.id.dynamic_content_ava);
            // A row passes if its picture is hidden or has no drawable, so an empty placeholder is
            // allowed.
            assertTrue("Post " + n + " shows another post's picture", !picture.isShown() || picture.getDrawable() == null);
        }
    }
}
