/*
 * Checks an adviser's handling of tutor applications. A tutor_prompt for school 3 makes My service
 * open ApplyListSheetPop. Picking the school there opens ServiceApplyListActivity with that
 * school's applications, and the agree and give-up buttons change the stub server's records. The
 * first case also tracks the places left on user 7, while the second launches the list directly
 * with a school id and title.
 */
package com.cynezo.app.newservice.activity;

import static com.cynezo.app.newservice.ServiceTestHelp.waitForDialogText;
import static com.cynezo.app.newservice.ServiceTestHelp.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynezo.app.AppTestBase;
import com.cynezo.app.R;
import com.cynezo.app.newservice.MainServiceActivityTest;
import com.cynezo.app.newservice.ui.ApplyListSheetPop;

import org.junit.Test;

/**
 * SV8: the tutor applications waiting for an adviser pop up on My service, counted with the adviser's places left;
 * the adviser accepts one, which takes a place.
 */
public class ServiceApplyListActivityTest extends AppTestBase {

    @Test
    public void sv8_waitingApplicationsPopUpAndOneIsAccepted() {
        // The prompt links adviser 7 to school 3 with one student prompt, and that school is the
        // entry tapped in the popup.
        add("tutor_prompt", "adviser_id", "7", "cmy_id", "3", "cmy_name", "No. 1 School", "student_prompt", "1");
        // Two applications belong to school 3 and one to school 4, so the header must count only
        // two students.
        add("tutor_apply", "id", 61, "cmy_id", "3", "student_id", "40", "nickname", "Zhang", "class_name", "Class 1",
                "content", "I would like help with my thesis", "add_time", "1700000000");
        add("tutor_apply", "id", 63, "cmy_id", "3", "student_id", "42", "nickname", "Zhou", "class_name", "Class 1",
                "content", "Career advice", "add_time", "1700000100");
        add("tutor_apply", "id", 64, "cmy_id", "4", "student_id", "43", "nickname", "Wu", "class_name", "Class 9",
                "content", "Another school's application", "add_time", "1700000200");
        Activity service = MainServiceActivityTest.openMyService(server);
        // Places are set to 3 so the header can be checked at 3 and then at 2 after one
        // acceptance.
        server.record("users", 7).put("places", "3");
        Activity popup = follow(service);
        assertTrue(popup instanceof ApplyListSheetPop);
        tap(waitForText(popup, "No. 1 School"));
        Activity applications = follow(popup);
        assertTrue(applications instanceof ServiceApplyListActivity);
        waitForText(applications, "申请说明: I would like help with my thesis");
        waitForText(applications, "共2名学生申请  剩余3个名额");

        // The first bt_agree belongs to the newest application, id 63 with add_time 1700000100. So
        // record 63 gets static 1, and student 42 is posted to tutor_yes.
        click(applications, R.id.bt_agree); // the newest first
        waitUntil(() -> "1".equals(server.record("tutor_apply", 63).get("static")));
        // Accepting one student takes one place, so 3 becomes 2.
        assertEquals("2", server.record("users", 7).get("places"));
        assertEquals("42", server.lastBody("service/school/tutor_yes").get("student_id"));
        waitForDialogText("同意成功");
    }

    @Test
    public void givingUpAnApplicationRemovesItAfterConfirming() {
        add("tutor_apply", "id", 62, "cmy_id", "3", "student_id", "41", "nickname", "Sun", "class_name", "Class 2",
                "content", "Please guide my project", "add_time", "1700000000");
        // Logging in without opening My service skips the popup. The list is launched directly
        // with school 3's id and title as extras.
        com.cynezo.app.newservice.ServiceTestHelp.logIn(server);
        Activity applications = launch(new android.content.Intent(context(), ServiceApplyListActivity.class)
                .putExtra("cmy_id", "3").putExtra("cmy_title", "No. 1 School"), ServiceApplyListActivity.class);
        waitForText(applications, "申请说明: Please guide my project");
        click(applications, R.id.bt_giveup);
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) waitForDialogText("请确认是否要放弃该学生的导师申请，确认后，他将从您的申请列表中移除");
        // The application still exists while the confirm dialog is open, so removal waits for the
        // positive button.
        assertTrue(server.records("tutor_apply").size() == 1);
        tap(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> server.records("tutor_apply").isEmpty());
        // Both the server record and the drawn row must disappear after confirming.
        waitUntil(() -> findText(applications, "申请说明: Please guide my project") == null);
    }
}
