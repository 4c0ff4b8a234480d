/*
 * Drives the evaluation settings screen end to end against the fake server. It seeds a published
 * test for school 5's class 11 and two classes the test may be shared with, adds class 12 through
 * the range picker, renames the test through the naming screen, and saves. The assertions then
 * check the saved range body, the stored title, the class count on a fresh launch, and that a
 * student switched to class 12 finds the renamed test. The steps must run in this order, because
 * each screen reads state the previous step left on screen, on the server or in preferences.
 */
package com.cynezo.app.classroomtest.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.newclassrooms.NcTestBase;
import com.cynezo.app.util.SpUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** NC31: a teacher (an evaluation's row menu, "settings") renames an evaluation and shares it with one more class. */
public class TeacherCepingSettingJobTest extends NcTestBase {

    @Test
    public void nc31_evaluationIsRenamedAndSharedWithAnotherClass() {
        member();
        // The school and class ids stored here match the seeded test's school_id and class_id,
        // which is why the screen is expected to start with one class counted.
        SpUtils.saveString(context(), "SCHOOLid", "5");
        SpUtils.saveString(context(), "CLASSID", "11");
        // a published test of school 5's Class One; the school's classes that a test may be shared with
        Object id = add("teacher_listt", "title", "Security quiz", "open", "1", "school_id", "5", "class_id", "11",
                "add_time", "1700000000", "end_time", "1900000000").get("id");
        add("evaluation_range", "school_id", "5", "class_id", "11", "class_name", "Class One");
        add("evaluation_range", "school_id", "5", "class_id", "12", "class_name", "Class Two");
        Intent intent = new Intent(context(), TeacherCepingSettingActivity.class);
        // The id extra is sent as a string, so the id returned by add is passed through
        // String.valueOf whatever type the fake store gave it.
        intent.putExtra("id", String.valueOf(id));
        intent.putExtra("title", "Security quiz");
        Activity settings = launch(intent, TeacherCepingSettingActivity.class);
        TextView classes = (TextView) settings.findViewById(R.id.num);
        // The count arrives asynchronously, so it is polled rather than read at once; only class
        // 11 is on the test at this point, so the count starts at one.
        waitUntil(() -> "已选择1个班级".contentEquals(classes.getText()));

        click(settings, R.id.scope);
        Activity range = follow(settings);
        RecyclerView list = (RecyclerView) range.findViewById(R.id.recyclerView);
        // The row's inner layout is tapped to pick Class Two, and the done button returns to
        // settings, where the very next assertion already expects the count to read two.
        tap(waitForRow(list, "Class Two").findViewById(R.id.linear));
        click(range, R.id.btn_over);
        assertEquals("已选择2个班级", classes.getText().toString());

        click(settings, R.id.linear);
        Activity naming = follow(settings);
        ((EditText) naming.findViewById(R.id.et_question)).setText("Security basics");
        click(naming, R.id.btn_over);
        // Robolectric does not hand results between activities by itself, so the naming screen's
        // result code and intent are fed back to settings as the answer to its last
        // startActivityForResult.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(naming).getResultCode(), shadowOf(naming).getResultIntent());

        click(settings, R.id.btn_over);
        // Waiting for settings to finish before reading the server keeps the checks from racing
        // the save; the range body must list both class ids, 11 and 12.
        waitUntil(settings::isFinishing);
        Map<String, Object> sent = server.lastBody("school/evaluation/range_save");
        assertEquals(Arrays.asList("11", "12"), sent.get("id_list"));
        assertEquals("Security basics", server.record("teacher_listt", id).get("title"));

        // the settings opened again count both classes; a student of Class Two finds the test
        Activity again = launch(intent, TeacherCepingSettingActivity.class);
        TextView shared = (TextView) again.findViewById(R.id.num);
        waitUntil(() -> "已选择2个班级".contentEquals(shared.getText()));
        add("users", "id", 9, "phone", "13800000009", "password", "secret9", "nickname", "Zhao", "groupid", "1",
                "show_teacher", "0", "is_cmy", "0");
        loginAs("13800000009", "secret9");
        // The class preference is switched to 12 after login, so the student's list is the one for
        // Class Two, the class the range save added.
        SpUtils.saveString(context(), "CLASSID", "12");
        Activity student = launch(KetangTestIndexActivity.class);
        waitForRow((RecyclerView) student.findViewById(R.id.recycel_lv), "Security basics");
    }
}
