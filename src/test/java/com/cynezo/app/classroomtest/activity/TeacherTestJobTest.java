/*
 * Runs a teacher's evaluation list through its type filters, then through publishing and deleting,
 * against the fake server, and then logs in a student to check the outcome. A draft and an older
 * published test are seeded for school 5. The unpublished, published and all tabs must each list
 * exactly the expected titles, and once publishing is confirmed the draft also appears under
 * published. The older test is then deleted through its row menu, and the student's list must hold
 * only the newly published test, marked as not yet taken.
 */
package com.cynezo.app.classroomtest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newui.JobSteps;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * NC30: a teacher (school dynamic page's test entry) lists their evaluations by type (published or not), publishes one
 * and deletes another; a student then finds the published one.
 */
public class TeacherTestJobTest extends NcTestBase {

    @Test
    public void nc30_teacherPublishesAnEvaluationAndDeletesAnother() {
        member();
        SpUtils.saveString(context(), "SCHOOLid", "5");
        Object draft = add("teacher_listt", "school_id", "5", "title", "Security quiz", "add_time", "1700000000",
                "end_time", "1900000000", "open", "0").get("id");
        Object old = add("teacher_listt", "school_id", "5", "title", "Old quiz", "add_time", "1600000000",
                "end_time", "1650000000", "open", "1").get("id");
        Activity tests = launch(TeacherCepingListActivity.class);
        RecyclerView list = (RecyclerView) tests.findViewById(R.id.recycel_lv);
        // The status label is checked before any filtering: the draft is seeded with open 0, so
        // its row must read as unpublished.
        assertEquals("未发布", ((TextView) waitForRow(list, "Security quiz").findViewById(R.id.tv_color)).getText().toString());
        ClassroomTestRulesTest.chooseType(tests, R.id.wfb, "未发布", "Security quiz");
        ClassroomTestRulesTest.chooseType(tests, R.id.yfb, "已发布", "Old quiz");
        ClassroomTestRulesTest.chooseType(tests, R.id.qb, "全部", "Security quiz", "Old quiz");
        // The row's first right icon publishes it after a confirmation. The test waits separately
        // for the stored open flag to become 1 and for the label to be redrawn, since each is
        // observed on its own.
        tap(rowOf(list, "Security quiz").findViewById(R.id.right_iv1));
        assertTrue(JobSteps.confirmDialog());
        waitUntil(() -> "1".equals(server.record("teacher_listt", draft).get("open")));
        waitUntil(() -> "已发布".contentEquals(((TextView) rowOf(list, "Security quiz").findViewById(R.id.tv_color)).getText()));
        ClassroomTestRulesTest.chooseType(tests, R.id.yfb, "已发布", "Security quiz", "Old quiz");

        tap(rowOf(list, "Old quiz").findViewById(R.id.right_iv2));
        Activity menu = follow(tests);
        click(menu, R.id.dismiss_linear);
        // In this dialog the negative button carries the delete action; after it, the record must
        // be gone from the server.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        waitUntil(menu::isFinishing);
        assertNull(server.record("teacher_listt", old));

        // a student of the school finds the published quiz in the tests, not yet taken
        add("users", "id", 9, "phone", "13800000009", "password", "secret9", "nickname", "Zhao", "groupid", "1",
                "show_teacher", "0", "is_cmy", "0");
        loginAs("13800000009", "secret9");
        Activity student = launch(KetangTestIndexActivity.class);
        RecyclerView studentList = (RecyclerView) student.findViewById(R.id.recycel_lv);
        assertEquals("未测评", ((TextView) waitForRow(studentList, "Security quiz").findViewById(R.id.tv_color)).getText().toString());
        // Exactly one row is expected: the old test was deleted, so the only published test left
        // for the school is the one just published.
        assertEquals(1, count(studentList));
    }
}
