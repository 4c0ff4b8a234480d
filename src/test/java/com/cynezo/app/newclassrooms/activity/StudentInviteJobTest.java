/*
 * Covers the path from a discussion's class list to the students of one class who answered, and
 * the invite button on each student row. The first test checks both lists and the class_id sent
 * for the student query. The other two build their list with answeredStudents. One then checks
 * that a failed invite gives the button back. The other checks that an invited row keeps its text
 * after the list is scrolled and drawn again. Every launch passes the discussion id as questionId,
 * the user, the contract and the company.
 */
package com.cynezo.app.newclassrooms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;

import org.junit.Test;

/** NC28: for a school-service discussion, pick a class and see which of its students answered. */
public class StudentInviteJobTest extends NcTestBase {

    @Test
    public void nc28_classesOfTheDiscussionLeadToTheStudentsWhoAnswered() {
        member();
        // Two classes of discussion 3 under contract 9; only Class One, class_id 11, has students
        // seeded, matching its count of 2 against Class Two's 0.
        add("selection_class", "discuss_id", "3", "contract_id", "9", "type", "1", "title", "Class One", "class_id", "11", "count", "2");
        add("selection_class", "discuss_id", "3", "contract_id", "9", "type", "1", "title", "Class Two", "class_id", "12", "count", "0");
        // is_invite 0: neither student starts out invited.
        add("discuss_member", "discuss_id", "3", "class_id", "11", "type", "1", "userid", "8", "nickname", "Zhao Student",
                "gs", "", "zy", "", "is_invite", "0");
        add("discuss_member", "discuss_id", "3", "class_id", "11", "type", "1", "userid", "9", "nickname", "Qian Student",
                "gs", "", "zy", "", "is_invite", "0");
        Intent intent = new Intent(context(), StudentInviteListActivity.class);
        intent.putExtra("questionId", "3");
        intent.putExtra("userid", "7");
        intent.putExtra("contract_id", "9");
        intent.putExtra("cmy_id", "5");
        Activity classes = launch(intent, StudentInviteListActivity.class);
        ListView list = (ListView) classes.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertRowsShown(list, 2);
        AppTestBase.tap(findText(list, "Class One"));
        Activity students = follow(classes);
        assertEquals(StudentInviteMemberActivity.class, students.getClass());
        ListView answered = (ListView) students.findViewById(R.id.listview);
        waitUntil(() -> answered.getAdapter() != null && answered.getAdapter().getCount() == 2);
        assertRowsShown(answered, 2);
        assertNotNull(findText(answered, "Zhao Student"));
        // The student list asked for class 11, the class that was tapped.
        assertEquals("11", server.lastBody("info/answer/discuss_list").get("class_id"));
    }

    @Test
    public void nc28_aFailedInviteGivesTheStudentsRowItsInviteButtonBack() {
        // Two students are enough here; only Student 1 is used.
        ListView answered = answeredStudents(2);
        // The invite endpoint answers with a 500 error, so the invite fails after the tap.
        server.answerError("discuss/discuss/invite_discuss_company_s", 500, "500", "Server busy");
        Button invite = (Button) rowOf(answered, "Student 1").findViewById(R.id.classroom_invite_bt);
        AppTestBase.tap(invite);
        // no invite was made: the row offers it again
        waitUntil(() -> "邀请".equals(invite.getText().toString()));
        // The button must be usable again, not left disabled by the tap.
        assertTrue(invite.isEnabled());
    }

    @Test
    public void nc28_anInvitedStudentStaysInvitedWhenTheListIsScrolledBack() {
        // Twenty students give a list long enough to scroll.
        ListView answered = answeredStudents(20);
        AppTestBase.tap(rowOf(answered, "Student 1").findViewById(R.id.classroom_invite_bt));
        // Waits until the invite request is sent; settle then lets its answer reach the row.
        waitUntil(() -> server.lastBody("discuss/discuss/invite_discuss_company_s") != null);
        settle();
        // down to the last student and back up: the first row is drawn again
        rowAt(answered, 19);
        // The button is looked up again after the scroll instead of reused, since the row may now
        // be a different view.
        Button invite = (Button) rowOf(answered, "Student 1").findViewById(R.id.classroom_invite_bt);
        assertEquals("已邀请", invite.getText().toString());
    }

    /** The students of class 11 who answered discussion 3, Student 1 to Student n, opened from its class list. */
    private ListView answeredStudents(int n) {
        member();
        // The class's count is n, matching the n students seeded below.
        add("selection_class", "discuss_id", "3", "contract_id", "9", "type", "1", "title", "Class One", "class_id", "11", "count", String.valueOf(n));
        for (int i = 1; i <= n; i++) {
            // userids run from 101 to 100 + n and names from Student 1 to Student n, none of them
            // invited.
            add("discuss_member", "discuss_id", "3", "class_id", "11", "type", "1", "userid", String.valueOf(100 + i),
                    "nickname", "Student " + i, "gs", "", "zy", "", "is_invite", "0");
        }
        Intent intent = new Intent(context(), StudentInviteListActivity.class);
        intent.putExtra("questionId", "3");
        intent.putExtra("userid", "7");
        intent.putExtra("contract_id", "9");
        intent.putExtra("cmy_id", "5");
        Activity classes = launch(intent, StudentInviteListActivity.class);
        ListView list = (ListView) classes.findViewById(R.id.listview);
        // There is only one class, so the tap below lands on Class One.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        AppTestBase.tap(findText(list, "Class One"));
        ListView answered = (ListView) follow(classes).findViewById(R.id.listview);
        // Returns only once all n students are in the adapter, so callers can look rows up at
        // once.
        waitUntil(() -> answered.getAdapter() != null && answered.getAdapter().getCount() == n);
        return answered;
    }
}
